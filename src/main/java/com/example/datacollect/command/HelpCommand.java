/*
 * Prints a fixed one-line command summary. The text is hard-coded rather than built from the
 * controller's registered commands, so a newly registered command will not show up here.
 */
package com.example.datacollect.command;

import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.view.ConsoleView;

/**
 * HelpCommand 显示帮助信息
 */
public class HelpCommand implements Command {
    private final ConsoleView view;
    
    public HelpCommand(ConsoleView view) {
        this.view = view;
    }
    
    @Override
    public String getName() {
        return "help";
    }
    
    @Override
    public void execute(String[] args, ArticleRepository repository) {
        view.printInfo("Commands: crawl <url>, detail <url>, list, help, exit");
    }
}
