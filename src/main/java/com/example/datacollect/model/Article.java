/*
 * Immutable holder for one collected article's title, URL and body text, set once by the
 * constructor and only read through the getters afterwards.
 */
package com.example.datacollect.model;

/**
 * Article 文章实体，保存标题、链接和内容
 */
public class Article {
    private final String title;
    private final String url;
    private final String content;

    public Article(String title, String url, String content) {
        this.title = title;
        this.url = url;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
