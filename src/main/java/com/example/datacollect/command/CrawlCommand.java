/*
 * Crawls a list page. It picks the strategy whose URL test matches, downloads the page with Jsoup,
 * parses it into articles and stores every one in the repository, then reports the count or the
 * failure through the view.
 */
package com.example.datacollect.command;

import com.example.datacollect.model.Article;
import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.strategy.CrawlStrategy;
import com.example.datacollect.strategy.StrategyFactory;
import com.example.datacollect.view.ConsoleView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * CrawlCommand 执行列表页爬取
 */
public class CrawlCommand implements Command {
    private final ConsoleView view;
    private final StrategyFactory strategyFactory;
    
    public CrawlCommand(ConsoleView view, StrategyFactory strategyFactory) {
        this.view = view;
        this.strategyFactory = strategyFactory;
    }
    
    @Override
    public String getName() {
        return "crawl";
    }
    
    @Override
    public void execute(String[] args, ArticleRepository repository) {
        // args is the whole split input line, so args[0] is the command word and the URL is
        // args[1]; any further words are ignored.
        if (args.length < 2) {
            view.printError("Usage: crawl <url>");
            return;
        }
        String url = args[1];
        
        CrawlStrategy strategy = strategyFactory.getStrategy(url);
        if (strategy == null) {
            view.printError("No strategy found for: " + url);
            return;
        }
        
        try {
            view.printInfo("Crawling: " + url);
            // Network and parse exceptions are caught below and printed as an error instead of
            // ending the loop; articles already added before a failure stay stored.
            Document doc = Jsoup.connect(url).get();
            List<Article> articles = strategy.parse(url, doc);
            
            for (Article article : articles) {
                repository.add(article);
            }
            view.printSuccess("Crawled " + articles.size() + " articles.");
        } catch (Exception e) {
            view.printError("Failed to crawl: " + e.getMessage());
        }
    }
}
