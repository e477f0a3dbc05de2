/*
 * Parses a news.hnu.edu.cn list page. Each li under ul.list11 that has a link becomes an article:
 * the link's absolute URL, its h4 heading as the title and its summary paragraph as the content.
 * Entries with no title are skipped.
 */
package com.example.datacollect.strategy;

import com.example.datacollect.model.Article;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * HnuNewsStrategy 专门解析 news.hnu.edu.cn 新闻列表页
 */
public class HnuNewsStrategy implements CrawlStrategy {
    @Override
    public boolean supports(String url) {
        return url.contains("news.hnu.edu.cn");
    }

    @Override
    public List<Article> parse(String url, Document doc) {
        List<Article> articles = new ArrayList<>();
        
        // 1. 选取列表项
        Elements listItems = doc.select("ul.list11 li");
        
        for (Element li : listItems) {
            Element link = li.selectFirst("a");
            if (link == null) continue;
            
            String articleUrl = link.attr("href");
            // 处理相对路径
            if (!articleUrl.startsWith("http")) {
                articleUrl = "https://news.hnu.edu.cn/" + articleUrl.replace("..", "").replaceFirst("^/", "");
            }
            
            // 2. 提取标题
            String title = "";
            Element titleEl = link.selectFirst("h4.l2.h4s2");
            if (titleEl != null) {
                title = titleEl.text().trim();
            }
            
            // 3. 提取摘要
            String content = "";
            Element contentEl = link.selectFirst("p.l3.ps3");
            if (contentEl != null) {
                content = contentEl.text().trim();
            }
            
            if (!title.isEmpty()) {
                articles.add(new Article(title, articleUrl, content));
            }
        }
        
        return articles;
    }
}
