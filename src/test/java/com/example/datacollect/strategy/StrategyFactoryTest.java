/*
 * Checks that StrategyFactory returns the first registered strategy whose supports accepts the
 * URL, or null when none does, and that register makes a new strategy reachable.
 */
package com.example.datacollect.strategy;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.datacollect.model.Article;

import java.util.List;

import org.jsoup.nodes.Document;
import org.junit.jupiter.api.Test;

/**
 * StrategyFactory 按注册顺序选用策略
 */
class StrategyFactoryTest {
    @Test
    void picksFirstMatchingStrategy() {
        StrategyFactory factory = new StrategyFactory();
        // Both URLs are on news.hnu.edu.cn, so the detail strategy must be consulted before the
        // list-page strategy.
        assertInstanceOf(HnuDetailStrategy.class, factory.getStrategy("https://news.hnu.edu.cn/info/1002/1001.htm"));
        assertInstanceOf(HnuNewsStrategy.class, factory.getStrategy("https://news.hnu.edu.cn/xysx.htm"));
        assertNull(factory.getStrategy("https://unknown.example.org/"));

        // This strategy accepts only the unknown host, so a match after registering proves that
        // register added it; parse is never called here.
        CrawlStrategy custom = new CrawlStrategy() {
            @Override
            public boolean supports(String url) {
                return url.contains("unknown.example.org");
            }

            @Override
            public List<Article> parse(String url, Document doc) {
                return List.of();
            }
        };
        factory.register(custom);
        assertSame(custom, factory.getStrategy("https://unknown.example.org/"));
    }
}
