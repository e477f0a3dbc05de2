/*
 * Shows every stored article by handing the repository's read-only list to the view; any words
 * after the command are ignored.
 */
package com.example.datacollect.command;

import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.view.ConsoleView;

/**
 * ListCommand 展示抓取的数据
 */
public class ListCommand implements Command {
    private final ConsoleView view;
    
    public ListCommand(ConsoleView view) {
        this.view = view;
    }
    
    @Override
    public String getName() {
        return "list";
    }
    
    @Override
    public void execute(String[] args, ArticleRepository repository) {
        view.display(repository.getAll());
    }
}
