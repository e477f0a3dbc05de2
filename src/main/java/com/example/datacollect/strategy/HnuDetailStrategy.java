/*
 * Parses a single news.hnu.edu.cn article page into exactly one article holding the heading text
 * and the joined paragraph body. The factory registers it ahead of the list strategy, whose host
 * test would also accept these URLs.
 */
package com.example.datacollect.strategy;

import com.example.datacollect.model.Article;

import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * HnuDetailStrategy 专门解析 news.hnu.edu.cn 详情页，抓取文章完整内容
 */
public class HnuDetailStrategy implements CrawlStrategy {
    @Override
    public boolean supports(String url) {
        // 匹配路径中含 /info/ 的详情页 URL
        return url.contains("news.hnu.edu.cn") && url.contains("/info/");
    }

    @Override
    public List<Article> parse(String url, Document doc) {
        // 1. 提取内容段落
        Elements contentElements = doc.select("div.v_news_content p");
        StringBuilder content = new StringBuilder();
        for (Element p : contentElements) {
            String text = p.text().trim();
            if (!text.isEmpty()) {
                // Non-blank paragraphs are joined with a blank line between them, and the trim
                // below drops the trailing separator, so paragraphs 'A' and 'B' become 'A\n\nB'.
                content.append(text).append("\n\n");
            }
        }
        String fullContent = content.toString().trim();

        // 2. 提取标题，缺失时为空串
        Element titleEl = doc.selectFirst("div.ar_tit h3");
        String title = titleEl != null ? titleEl.text().trim() : "";

        // 3. 封装为 Article 返回
        return List.of(new Article(title, url, fullContent));
    }
}
