/*
 * Holds books recommended beside a detail page, each with an id, title, author and cover but no
 * intro.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class RecommendBooks {
    private List<BookInfo> books;

    public List<BookInfo> getBooks() { return books; }

    public static class BookInfo {
        private String bid, title, author, cover;

        public String getBid() { return bid; }
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getCover() { return cover; }
    }
}
