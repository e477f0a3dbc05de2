/*
 * Holds an ordered list of strategies and returns the first one whose supports accepts the URL, or
 * null if none does.
 */
package com.example.datacollect.strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * StrategyFactory 注册所有 CrawlStrategy，按注册顺序返回第一个匹配的策略
 */
public class StrategyFactory {
    private final List<CrawlStrategy> strategies = new ArrayList<>();

    public StrategyFactory() {
        // Order matters: the detail strategy must come before the list strategy, because any
        // news.hnu.edu.cn URL passes the list test. Strategies added through register go at the
        // end.
        strategies.add(new HnuDetailStrategy());
        strategies.add(new HnuNewsStrategy());
        strategies.add(new BlogStrategy());
        strategies.add(new NewsStrategy());
    }

    public CrawlStrategy getStrategy(String url) {
        for (CrawlStrategy s : strategies) {
            if (s.supports(url)) {
                return s;
            }
        }
        return null;
    }

    public void register(CrawlStrategy strategy) {
        strategies.add(strategy);
    }
}
