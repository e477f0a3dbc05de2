/*
 * Wires a console view, an in-memory article store and a URL-matched strategy list into a command
 * controller, then loops reading lines and passing each one to the controller, which picks a
 * command by the first word.
 */
package com.example.datacollect;

import com.example.datacollect.controller.CrawlerController;
import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.strategy.StrategyFactory;
import com.example.datacollect.view.ConsoleView;

public class Main {
    public static void main(String[] args) {
        // 1. 初始化 View
        ConsoleView view = new ConsoleView();
        
        // 2. 初始化 Model / Repository (内存存储)
        ArticleRepository repository = new ArticleRepository();
        
        // 3. 初始化 Strategy Factory
        StrategyFactory strategyFactory = new StrategyFactory();
        
        // 4. 初始化 Controller (注册所有 Command)
        CrawlerController controller = new CrawlerController(view, repository, strategyFactory);
        
        view.printSuccess("Welcome to CLI Crawler (w10_3)! Type help for commands.");
        
        // 5. 命令读取循环 (REPL)
        while (true) {
            String input = view.readLine();
            // A null from readLine ends the loop and lets main return; any other line, blank ones
            // included, goes on to the controller, which filters them.
            if (input == null) break; // 输入结束
            controller.handle(input);
        }
    }
}
