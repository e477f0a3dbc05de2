/*
 * Console input and output for the crawler. readLine shows a "> " prompt and returns the next line
 * from standard input. The print methods tag messages with [INFO], [OK] or [ERROR]. display lists
 * articles numbered from 1, with the URL and any non-empty content indented beneath each title.
 */
package com.example.datacollect.view;

import com.example.datacollect.model.Article;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * ConsoleView 控制台视图，负责读取命令和输出信息
 */
public class ConsoleView {
    /**
     * One reader is kept for the object's lifetime, so any input it has buffered beyond the
     * current line stays available to later readLine calls.
     */
    private final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

    /**
     * 打印提示符并读取一行输入，输入结束时返回 null
     */
    public String readLine() {
        System.out.print("> ");
        // The prompt has no newline, so it must be flushed to show before blocking on input.
        System.out.flush();
        try {
            return reader.readLine();
        } catch (IOException e) {
            // A read failure is reported the same way as end of input, with null.
            return null;
        }
    }

    public void printInfo(String message) {
        System.out.println("[INFO] " + message);
    }

    public void printSuccess(String message) {
        System.out.println("[OK] " + message);
    }

    public void printError(String message) {
        System.out.println("[ERROR] " + message);
    }

    /**
     * 按序号展示所有文章
     */
    public void display(List<Article> articles) {
        if (articles.isEmpty()) {
            printInfo("No articles yet.");
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            Article article = articles.get(i);
            System.out.println((i + 1) + ". " + article.getTitle());
            System.out.println("   " + article.getUrl());
            if (!article.getContent().isEmpty()) {
                System.out.println("   " + article.getContent());
            }
        }
    }
}
