/*
 * Handles URLs containing news.example.com, creating one article per .article-headline element
 * with that element's text as the title.
 */
package com.example.datacollect.strategy;

import com.example.datacollect.model.Article;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * NewsStrategy 解析 News
 */
public class NewsStrategy implements CrawlStrategy {
    @Override
    public boolean supports(String url) {
        return url.contains("news.example.com");
    }

    @Override
    public List<Article> parse(String url, Document doc) {
        List<Article> articles = new ArrayList<>();
        Elements items = doc.select(".article-headline");
        for (Element e : items) {
            // Each article reuses the page URL and has empty content; a page with no matching
            // elements gives an empty list.
            articles.add(new Article(e.text(), url, ""));
        }
        return articles;
    }
}
