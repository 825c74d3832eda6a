/*
 * Holds one search reply: four result lists of the same SearchBookInfo row, so any of them can go
 * straight to SearchBookAdapter.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class SearchBook {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * These lists are matches by name, by tags and by equal tags, plus hot searches; one never
         * filled stays null.
         */
        private List<SearchBookInfo> book_list_by_name, book_list_by_tags, book_list_by_equal_tags, hot_search_book_list;

        public List<SearchBookInfo> getBook_list_by_name() { return book_list_by_name; }
        public List<SearchBookInfo> getBook_list_by_tags() { return book_list_by_tags; }
        public List<SearchBookInfo> getBook_list_by_equal_tags() { return book_list_by_equal_tags; }
        public List<SearchBookInfo> getHot_search_book_list() { return hot_search_book_list; }

        public static class SearchBookInfo {
            private String book_id, book_name, book_author, book_cover, book_short_intro, cat_name;

            public String getBook_id() { return book_id; }
            public String getBook_name() { return book_name; }
            public String getBook_author() { return book_author; }
            public String getBook_cover() { return book_cover; }
            public String getBook_short_intro() { return book_short_intro; }
            public String getCat_name() { return cat_name; }
        }
    }
}
