/*
 * Holds an author's books, each with an id, title, author, cover and long intro; a list never
 * filled stays null.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class AuthorBooks {
    private List<BooksBean> books;

    public List<BooksBean> getBooks() { return books; }

    public static class BooksBean {
        private String bid, title, author, cover, longIntro;

        public String getBid() { return bid; }
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getCover() { return cover; }
        public String getLongIntro() { return longIntro; }
    }
}
