/*
 * Contract for site parsers: supports decides whether a URL is handled, and parse turns the
 * fetched Jsoup document into articles.
 */
package com.example.datacollect.strategy;

import com.example.datacollect.model.Article;

import java.util.List;

import org.jsoup.nodes.Document;

/**
 * CrawlStrategy 策略接口，定义如何解析页面内容，支持按URL Pattern自动选用
 */
public interface CrawlStrategy {
    boolean supports(String url);
    List<Article> parse(String url, Document doc);
}
