/*
 * Handles URLs containing blog.example.com, turning each element with class post-title into one
 * article titled by that element's text.
 */
package com.example.datacollect.strategy;

import com.example.datacollect.model.Article;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * BlogStrategy 解析 Blog
 */
public class BlogStrategy implements CrawlStrategy {
    @Override
    public boolean supports(String url) {
        return url.contains("blog.example.com");
    }

    @Override
    public List<Article> parse(String url, Document doc) {
        List<Article> articles = new ArrayList<>();
        Elements titles = doc.select(".post-title");
        for (Element e : titles) {
            // Each article gets the page URL, not a per-post link, and empty content; a page with
            // no matches gives an empty list.
            articles.add(new Article(e.text(), url, ""));
        }
        return articles;
    }
}
