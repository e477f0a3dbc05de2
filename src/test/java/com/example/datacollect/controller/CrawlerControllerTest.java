/*
 * Drives CrawlerController commands against a local HttpServer that serves files from the stubs
 * directory, where request path /host/page maps to stubs/host/page. The server starts once per
 * class, and base holds its address. Each test gets a fresh repository and controller, with
 * System.out redirected into a buffer so that output() returns the console messages. One test
 * instead runs Main as a child process and writes its standard input.
 */
package com.example.datacollect.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.datacollect.Main;
import com.example.datacollect.model.Article;
import com.example.datacollect.repository.ArticleRepository;
import com.example.datacollect.strategy.StrategyFactory;
import com.example.datacollect.view.ConsoleView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 通过 CrawlerController 运行各个命令，页面来自本机 127.0.0.1 上的 stubs/ 替身站点
 */
class CrawlerControllerTest {
    private static HttpServer server;
    private static String base;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream originalOut = System.out;
    private ArticleRepository repository;
    private CrawlerController controller;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The page's real host name sits in the first path segment, so the crawled URL still
            // names the site that the strategies look for.
            Path file = Path.of("stubs", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // A missing or empty file is answered with 404 and length -1, meaning no body. Any
            // other file is sent with 200 and its exact byte length.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @BeforeEach
    void setUp() {
        // Autoflush makes every println reach the buffer at once. restoreOut puts the real stream
        // back after each test.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        repository = new ArticleRepository();
        controller = new CrawlerController(new ConsoleView(), repository, new StrategyFactory());
    }

    @AfterEach
    void restoreOut() {
        System.setOut(originalOut);
    }

    private String output() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * 在子进程中运行 Main，输入写完后关闭；程序不退出时限时等待后结束它
     */
    private static Process runMain(String input) throws Exception {
        // Uses the same java binary and class path as the test run, so Main and its libraries
        // resolve in the child.
        Process process = new ProcessBuilder(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName())
                .redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin gives Main end of input after the last command, which is what lets the run
        // without exit finish.
        process.getOutputStream().close();
        boolean exited = process.waitFor(30, TimeUnit.SECONDS);
        // The process is killed on timeout so that no child outlives the failed assertion.
        if (!exited) {
            process.destroyForcibly();
        }
        assertTrue(exited, "Main did not exit");
        return process;
    }

    @Test
    void mainRunsHelpUnknownCommandAndExit() throws Exception {
        Process process = runMain("help\nfoo\nexit\n");
        // redirectErrorStream merged stderr into this stream, so the text holds all of the child's
        // output.
        String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue());
        assertTrue(text.contains("Commands: crawl <url>, detail <url>, list, help, exit"), text);
        assertTrue(text.contains("Unknown command: foo"), text);
        assertTrue(text.contains("Bye!"), text);

        // 输入结束而没有 exit 时程序同样退出
        assertEquals(0, runMain("help\n").exitValue());
    }

    @Test
    void crawlStoresArticlesOfEachListPage() {
        // The page is fetched from the local server, yet the expected URLs point at
        // news.hnu.edu.cn. The stored links therefore come from the page's own hrefs, not from
        // base.
        controller.handle("crawl " + base + "/news.hnu.edu.cn/xysx.htm");
        List<Article> hnu = repository.getAll();
        assertEquals(2, hnu.size(), output());
        assertEquals("湖南大学举行新学期开学典礼", hnu.get(0).getTitle());
        assertEquals("https://news.hnu.edu.cn/info/1002/1001.htm", hnu.get(0).getUrl());
        assertEquals("新学期开学典礼在大礼堂举行。", hnu.get(0).getContent());
        assertEquals("https://news.hnu.edu.cn/info/1002/1002.htm", hnu.get(1).getUrl());

        // Clearing leaves only the blog and news results, which must appear in crawl order: both
        // blog titles first, then both news titles.
        repository.clear();
        controller.handle("crawl " + base + "/blog.example.com/index.html");
        controller.handle("crawl " + base + "/news.example.com/index.html");
        assertEquals(List.of("Getting started with jsoup", "Writing a command-line crawler",
                "Local elections draw record turnout", "New library opens downtown"),
                repository.getAll().stream().map(Article::getTitle).toList());
    }

    @Test
    void detailStoresOneArticleWithJoinedParagraphs() {
        // The expected content shows the page's paragraphs joined with one blank line ("\n\n")
        // between them.
        controller.handle("detail " + base + "/news.hnu.edu.cn/info/1002/1001.htm");
        assertEquals(1, repository.size(), output());
        Article article = repository.getAll().get(0);
        assertEquals("湖南大学举行新学期开学典礼", article.getTitle());
        assertEquals("新学期开学典礼在大礼堂举行。\n\n全体新生参加了典礼。", article.getContent());
    }

    @Test
    void listShowsCrawledArticles() {
        controller.handle("crawl " + base + "/blog.example.com/index.html");
        controller.handle("list");
        assertTrue(output().contains("1. Getting started with jsoup"), output());
        assertTrue(output().contains("2. Writing a command-line crawler"), output());
    }

    @Test
    void crawlReportsErrors() {
        // The three failures cover a missing argument, a URL no strategy accepts, and a page
        // answered with 404. None of them may add anything to the repository.
        controller.handle("crawl");
        assertTrue(output().contains("Usage: crawl <url>"), output());
        controller.handle("crawl " + base + "/unknown.example.org/");
        assertTrue(output().contains("No strategy found for: " + base + "/unknown.example.org/"), output());
        controller.handle("crawl " + base + "/news.hnu.edu.cn/missing.htm");
        assertTrue(output().contains("Failed to crawl"), output());
        assertEquals(0, repository.size());
    }
}
