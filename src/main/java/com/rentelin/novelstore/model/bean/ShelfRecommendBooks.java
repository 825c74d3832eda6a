/*
 * Holds books suggested for the shelf, with the fields a shelf entry needs.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class ShelfRecommendBooks {
    private List<BooksBean> books;

    public List<BooksBean> getBooks() { return books; }

    public static class BooksBean {
        /**
         * chaptersCount and updated are text here, while OnShelfBook holds the count as an int, so
         * copying needs a parse, e.g. "120" to 120.
         */
        private String _id, title, author, cover, longIntro, chaptersCount, updated, lastChapter;

        public String get_id() { return _id; }
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getCover() { return cover; }
        public String getLongIntro() { return longIntro; }
        public String getChaptersCount() { return chaptersCount; }
        public String getUpdated() { return updated; }
        public String getLastChapter() { return lastChapter; }
    }
}
