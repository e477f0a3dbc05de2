/*
 * Contract every console command follows: a dispatch name plus an action run against the shared
 * article repository.
 */
package com.example.datacollect.command;

import com.example.datacollect.repository.ArticleRepository;

/**
 * Command 接口定义了所有命令的行为
 */
public interface Command {
    String getName();
    void execute(String[] args, ArticleRepository repository);
}
