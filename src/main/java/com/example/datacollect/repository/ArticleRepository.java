/*
 * Keeps crawled articles in memory in insertion order; duplicates are allowed and null is
 * rejected.
 */
package com.example.datacollect.repository;

import com.example.datacollect.model.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model 数据层，提供 add / getAll() 方法，初期为内存存储
 */
public class ArticleRepository {
    private final List<Article> articles = new ArrayList<>();
    
    public void add(Article article) {
        if (article == null) {
            throw new IllegalArgumentException("Article cannot be null");
        }
        articles.add(article);
    }
    
    public List<Article> getAll() {
        // Returns a read-only view backed by the live list, so later adds show through it and
        // callers cannot modify it.
        return Collections.unmodifiableList(articles);
    }
    
    public int size() {
        return articles.size();
    }
    
    public void clear() {
        articles.clear();
    }
}
