/*
 * Holds book API results in plain maps inside one lazily created instance, so a screen can show a
 * result it already fetched instead of asking the network again. Nothing is ever evicted or
 * expired. A put with an existing key replaces the value, and a get for an unknown key returns
 * null, which callers treat as not yet cached.
 */
package com.rentelin.novelstore.util;

import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.BookDetail;
import com.rentelin.novelstore.model.bean.CategoryInfo;
import com.rentelin.novelstore.model.bean.RecommendBooks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// In-memory answers of the book API, each kept under its key for the life of the process.
public class CacheManager {
    /**
     * Created on the first getInstance() call; the synchronized getter keeps two threads from
     * creating two instances.
     */
    private static CacheManager instance;
    /**
     * These HashMaps have no locking of their own; only getInstance() is synchronized.
     */
    private final Map<String, BookDetail> bookDetails = new HashMap<>();
    private final Map<String, AuthorBooks> authorBooks = new HashMap<>();
    private final Map<String, RecommendBooks> recommendBooks = new HashMap<>();
    private final Map<String, CategoryInfo> categoryInfos = new HashMap<>();
    private final Map<String, List<BookChapter>> chapters = new HashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) instance = new CacheManager();
        return instance;
    }

    public BookDetail getBookDetail(String bookId) { return bookDetails.get(bookId); }
    public void putBookDetail(String bookId, BookDetail detail) { bookDetails.put(bookId, detail); }
    public AuthorBooks getAuthorBooks(String bookId) { return authorBooks.get(bookId); }
    public void putAuthorBooks(String bookId, AuthorBooks books) { authorBooks.put(bookId, books); }
    public RecommendBooks getRecommendBooks(String bookId) { return recommendBooks.get(bookId); }
    public void putRecommendBooks(String bookId, RecommendBooks books) { recommendBooks.put(bookId, books); }
    /**
     * Category data is keyed by gender, not by book id as the other four maps are.
     */
    public CategoryInfo getCategoryInfo(String gender) { return categoryInfos.get(gender); }
    public void putCategoryInfo(String gender, CategoryInfo info) { categoryInfos.put(gender, info); }
    public List<BookChapter> getChapters(String bookId) { return chapters.get(bookId); }
    public void putChapters(String bookId, List<BookChapter> bookChapters) { chapters.put(bookId, bookChapters); }
}
