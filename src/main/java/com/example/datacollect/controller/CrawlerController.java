/*
 * Routes console input to commands. The constructor builds one instance of each command and
 * indexes it by name. handle splits a line, looks up its first word and runs the matching command
 * with the shared repository. The view and strategy factory are passed only to the commands that
 * use them.
 */
package com.example.datacollect.controller;

import com.example.datacollect.command.Command;
import com.example.datacollect.command.CrawlCommand;
import com.example.datacollect.command.DetailCommand;
import com.example.datacollect.command.ExitCommand;
import com.example.datacollect.command.HelpCommand;
import com.example.datacollect.command.ListCommand;
import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.strategy.StrategyFactory;
import com.example.datacollect.view.ConsoleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 从 Repository 获取数据并传递给 View，使用 Command 模式分发
 */
public class CrawlerController {
    private final Map<String, Command> commands = new HashMap<>();
    private final ConsoleView view;
    private final ArticleRepository repository;
    
    public CrawlerController(ConsoleView view, ArticleRepository repository, StrategyFactory strategyFactory) {
        this.view = view;
        this.repository = repository;
        
        // 注册所有命令
        register(new HelpCommand(view));
        register(new ListCommand(view));
        register(new CrawlCommand(view, strategyFactory));
        register(new DetailCommand(view, strategyFactory));
        register(new ExitCommand(view));
    }
    
    private void register(Command cmd) {
        // Names are map keys, so registering a second command with the same name replaces the
        // first.
        commands.put(cmd.getName(), cmd);
    }
    
    public void handle(String input) {
        if (input == null) input = "";
        input = input.trim();
        if (input.isEmpty()) {
            return;
        }
        
        String[] parts = input.split("\\s+");
        String cmdName = parts[0].toLowerCase();
        
        Command command = commands.get(cmdName);
        if (command == null) {
            view.printError("Unknown command: " + cmdName);
            return;
        }
        
        command.execute(parts, repository);
    }
}
