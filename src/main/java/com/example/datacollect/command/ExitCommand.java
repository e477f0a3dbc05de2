/*
 * Prints a farewell and ends the JVM with status 0, so the command loop never reads another line;
 * arguments and repository are ignored.
 */
package com.example.datacollect.command;

import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.view.ConsoleView;

/**
 * ExitCommand 退出程序
 */
public class ExitCommand implements Command {
    private final ConsoleView view;
    
    public ExitCommand(ConsoleView view) {
        this.view = view;
    }
    
    @Override
    public String getName() {
        return "exit";
    }
    
    @Override
    public void execute(String[] args, ArticleRepository repository) {
        view.printSuccess("Bye!");
        System.exit(0);
    }
}
