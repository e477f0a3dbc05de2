/*
 * Fetches one detail page. It finds the strategy for the URL, downloads and parses the page, and
 * stores only the first parsed article, printing its title. Argument checks and error reporting
 * match the list crawl.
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
 * DetailCommand 执行详情页爬取
 */
public class DetailCommand implements Command {
    private final ConsoleView view;
    private final StrategyFactory strategyFactory;
    
    public DetailCommand(ConsoleView view, StrategyFactory strategyFactory) {
        this.view = view;
        this.strategyFactory = strategyFactory;
    }
    
    @Override
    public String getName() {
        return "detail";
    }
    
    @Override
    public void execute(String[] args, ArticleRepository repository) {
        if (args.length < 2) {
            view.printError("Usage: detail <url>");
            return;
        }
        String url = args[1];
        
        CrawlStrategy strategy = strategyFactory.getStrategy(url);
        if (strategy == null) {
            view.printError("No strategy found for: " + url);
            return;
        }
        
        try {
            view.printInfo("Fetching detail: " + url);
            // A network or parse failure goes to the catch below, which prints the exception
            // message and returns to the command loop.
            Document doc = Jsoup.connect(url).get();
            List<Article> articles = strategy.parse(url, doc);
            
            // Only the first article is kept, so a list-page URL given here stores a single entry.
            // An empty parse result stores nothing and prints no message at all.
            if (!articles.isEmpty()) {
                Article article = articles.get(0);
                repository.add(article);
                view.printSuccess("Fetched: " + article.getTitle());
            }
        } catch (Exception e) {
            view.printError("Failed to fetch: " + e.getMessage());
        }
    }
}
