/*
 * Stand-in for the book API at http://api.reader.example that the app's b/c/BookApi.java names, which
 * can't be had: a small working server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) that
 * computes every answer of the paths BookApi names from catalogue.json beside this file, and serves
 * cover.png for every cover URL. The app is pointed at it by the JVM's proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=port()), so its requests arrive unchanged, in absolute form.
 */
package bookapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BookServer {

    private static final String HOST = "http://api.reader.example";
    private static final Comparator<Book> HOT = Comparator.comparingInt(b -> -b.hot);
    private static final Comparator<Book> NEW = Comparator.comparing((Book b) -> b.updated).reversed();

    static class Category {
        String mid, name, gender;
        List<Category> minors = new ArrayList<>();
        transient Category major;
    }

    static class Book {
        String id, title, author, cat, updated, intro;
        boolean serial;
        int hot;
        List<String[]> chapters = new ArrayList<>();
        transient Category minor, major;
    }

    static class Catalogue {
        List<Category> categories;
        List<Book> books;
    }

    private final Catalogue catalogue;
    private final byte[] cover;
    private final HttpServer http;
    private volatile boolean failing;

    private BookServer(int port) throws IOException {
        catalogue = new Gson().fromJson(new String(read("catalogue.json"), StandardCharsets.UTF_8), Catalogue.class);
        Map<String, Category> minors = new HashMap<>();
        for (Category major : catalogue.categories) {
            for (Category minor : major.minors) {
                minor.major = major;
                minors.put(minor.mid, minor);
            }
        }
        for (Book book : catalogue.books) {
            book.minor = minors.get(book.cat);
            book.major = book.minor.major;
        }
        cover = read("cover.png");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "book-api");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static BookServer start(int port) {
        try {
            return new BookServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** While true every answer is HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BookServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Book API stand-in on 127.0.0.1:" + server.port()
                + " (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = BookServer.class.getResourceAsStream("/bookapi/" + name)) {
            if (in != null) {
                return in.readAllBytes();
            }
        }
        return Files.readAllBytes(Paths.get("stubs/server/bookapi", name));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // A proxy request names the absolute URI; getPath() is the same for both forms.
            String path = exchange.getRequestURI().getPath();
            Object answer = failing ? null : answer(path, params(exchange.getRequestURI().getRawQuery()));
            if (failing) {
                send(exchange, 500, "text/plain", "failing".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/cover/")) {
                send(exchange, 200, "image/png", cover);
            } else if (answer == null) {
                send(exchange, 404, "text/plain", "unknown path".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8",
                        new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /** The app encodes a query once itself and its client once more: decoded until it stays the same. */
    private static String decode(String value) {
        try {
            String decoded = value;
            do {
                value = decoded;
                decoded = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } while (!decoded.equals(value));
        } catch (IllegalArgumentException e) {
            // a literal '%': keep what was decoded so far
        }
        return value;
    }

    private Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "/Book/hotKeywords":
                return m("hotKeywords", books(b -> true, HOT).stream().limit(6).map(b -> b.title).collect(Collectors.toList()));
            case "/Book/getTags":
                return m("major", catalogue.categories.stream().filter(c -> c.gender.equals(q.get("gender")))
                        .map(this::tag).collect(Collectors.toList()));
            case "/Book/getListByAuthor":
                return m("books", page(books(b -> b.author.equals(q.get("author")), HOT), q));
            case "/Book/getListByCatId":
                return categoryBooks(q);
            case "/Book/getListByIds":
                return m("books", Arrays.stream(q.getOrDefault("bookIds", "").split("_")).map(this::book)
                        .filter(Objects::nonNull).map(this::json).collect(Collectors.toList()));
            case "/Book/detail":
                return detail(book(q.get("bookId")));
            case "/Book/getChapterListByBookId":
                return chapters(book(q.get("bookId")));
            case "/Book/getChapterContent":
                return chapter(book(q.get("bookId")), q.get("chapterId"));
            case "/Book/homeBookNew":
                return discover(q.get("gender"));
            case "/Home/Book/searchBook":
                return search(q.getOrDefault("query", "").trim());
            case "/Book/autoComplete":
                return suggest(q.getOrDefault("query", "").trim());
            default:
                return null;
        }
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static int number(Map<String, String> q, String name, int fallback) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Book book(String id) {
        return catalogue.books.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null);
    }

    private List<Book> books(Predicate<Book> filter, Comparator<Book> order) {
        return catalogue.books.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    private static int words(Book b) {
        return b.chapters.stream().mapToInt(c -> c[1].length()).sum();
    }

    private static String cover(Book b) {
        return HOST + "/cover/" + b.id + ".png";
    }

    private Map<String, Object> json(Book b) {
        return m("_id", b.id, "bid", b.id, "title", b.title, "author", b.author, "cover", cover(b),
                "longIntro", b.intro, "majorCate", b.major.name, "minorCate", b.minor.name,
                "isSerial", b.serial ? "1" : "0", "chaptersCount", String.valueOf(b.chapters.size()),
                "lastChapter", b.chapters.get(b.chapters.size() - 1)[0], "updated", b.updated, "wordCount", words(b));
    }

    private Map<String, Object> tag(Category major) {
        return m("mid", major.mid, "name", major.name,
                "bookCount", books(b -> b.major == major, HOT).size(),
                "minors", major.minors.stream().map(c -> m("mid", c.mid, "name", c.name)).collect(Collectors.toList()));
    }

    private List<Map<String, Object>> page(List<Book> books, Map<String, String> q) {
        int start = Math.min(Math.max(number(q, "start", 0), 0), books.size());
        int end = Math.min(start + Math.max(number(q, "limit", 20), 0), books.size());
        return books.subList(start, end).stream().map(this::json).collect(Collectors.toList());
    }

    /** Major or minor id; sortType 3 newest first, else hottest; type=1 leaves out bookId (recommendations). */
    private Object categoryBooks(Map<String, String> q) {
        String cat = q.get("cat");
        String without = "1".equals(q.get("type")) ? q.get("bookId") : null;
        List<Book> books = books(b -> (b.major.mid.equals(cat) || b.minor.mid.equals(cat)) && !b.id.equals(without),
                "3".equals(q.get("sortType")) ? NEW : HOT);
        return m("books", page(books, q), "total", books.size());
    }

    private Object detail(Book b) {
        if (b == null) {
            return m();
        }
        Map<String, Object> detail = json(b);
        detail.put("cat", m("cid", b.major.mid, "name", b.major.name));
        return detail;
    }

    private static String chapterId(Book b, int i) {
        return b.id + "_" + (i + 1);
    }

    private static String link(Book b, int i) {
        return HOST + "/chapter/" + b.id + "/" + (i + 1);
    }

    private Object chapters(Book b) {
        List<Object> chapters = new ArrayList<>();
        for (int i = 0; b != null && i < b.chapters.size(); i++) {
            chapters.add(m("_id", chapterId(b, i), "title", b.chapters.get(i)[0], "link", link(b, i)));
        }
        return m("chapterInfo", m("chapters", chapters));
    }

    /** A chapter is named by its _id or its link. */
    private Object chapter(Book b, String id) {
        for (int i = 0; b != null && i < b.chapters.size(); i++) {
            if (chapterId(b, i).equals(id) || link(b, i).equals(id)) {
                return m("chapter", m("title", b.chapters.get(i)[0], "body", b.chapters.get(i)[1]));
            }
        }
        return m("chapter", m());
    }

    private Object discover(String gender) {
        List<Book> hot = books(b -> b.major.gender.equals(gender), HOT);
        if (hot.isEmpty()) {
            return m("data", m());
        }
        List<Book> newest = books(hot::contains, NEW);
        List<Object> banners = new ArrayList<>();
        for (int i = 0; i < Math.min(3, hot.size()); i++) {
            banners.add(m("id", String.valueOf(i + 1), "image_url", cover(hot.get(i)), "relation_id", hot.get(i).id));
        }
        List<Object> rankings = Arrays.asList(ranking("人气榜", hot), ranking("新书榜", newest),
                ranking("字数榜", books(hot::contains, Comparator.comparingInt(b -> -words(b)))),
                ranking("完本榜", books(hot::contains, Comparator.comparing((Book b) -> b.serial).thenComparing(HOT))));
        return m("data", m(
                "bannerList", Collections.singletonList(m("book_config", banners)),
                "homeRecommend", Collections.singletonList(m("name", "主编力荐", "book_config", configs(hot, 4))),
                "bookSingle", Collections.singletonList(m("name", "本周单本", "book_config", configs(newest, 1))),
                "bestLove", Collections.singletonList(m("name", "大家最爱", "book_config", configs(hot, 6))),
                "rankingList", Collections.singletonList(m("book_config", rankings)),
                "everybodyLooks", newest.stream().map(this::json).collect(Collectors.toList())));
    }

    private List<Object> configs(List<Book> books, int count) {
        return books.stream().limit(count).map(b -> m("id", b.id, "name", b.title, "image_url", cover(b),
                "relation_id", b.id, "book_info", json(b))).collect(Collectors.toList());
    }

    private Object ranking(String name, List<Book> books) {
        return m("name", name, "book_list", books.stream().limit(4).map(this::json).collect(Collectors.toList()));
    }

    /** Titles and authors, then exact category names, then category names containing the query. */
    private Object search(String query) {
        List<Book> byName = books(b -> !query.isEmpty() && (b.title.contains(query) || b.author.contains(query)), HOT);
        List<Book> byEqualTags = books(b -> !byName.contains(b)
                && (b.major.name.equals(query) || b.minor.name.equals(query)), HOT);
        List<Book> byTags = books(b -> !query.isEmpty() && !byName.contains(b) && !byEqualTags.contains(b)
                && (b.major.name.contains(query) || b.minor.name.contains(query)), HOT);
        return m("data", m("book_list_by_name", hits(byName), "book_list_by_tags", hits(byTags),
                "book_list_by_equal_tags", hits(byEqualTags), "hot_search_book_list", new ArrayList<>()));
    }

    private List<Object> hits(List<Book> books) {
        return books.stream().map(b -> m("book_id", b.id, "book_name", b.title, "book_author", b.author,
                "book_cover", cover(b), "book_short_intro", b.intro, "cat_name", b.minor.name))
                .collect(Collectors.toList());
    }

    private Object suggest(String prefix) {
        Set<String> words = new LinkedHashSet<>();
        for (Book b : books(b -> true, HOT)) {
            words.add(b.title);
            words.add(b.author);
        }
        words.removeIf(w -> prefix.isEmpty() || !w.startsWith(prefix));
        return m("keywords", words.stream().limit(10).collect(Collectors.toList()));
    }
}
