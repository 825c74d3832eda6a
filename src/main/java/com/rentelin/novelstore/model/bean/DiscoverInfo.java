/*
 * Holds everything the discover tab shows, under one data object with six lists. Four of them
 * (banners, home recommendations, book singles and best love) hold cards that are all ConfigBean,
 * so one piece of code can read any of them through that type. Rankings instead hold named groups,
 * each with a book list, and everybody-looks holds books directly, both as BookBean. Nothing here
 * creates a list or fills a field.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class DiscoverInfo {
    private DiscoverData data;

    public DiscoverData getData() { return data; }

    public static class DiscoverData {
        private List<BannerListBean> bannerList;
        private List<HomeRecommendBean> homeRecommend;
        private List<BookSingleBean> bookSingle;
        private List<BestLoveBean> bestLove;
        private List<RankingListBean> rankingList;
        /**
         * A list never filled stays null, so each getter below may return null.
         */
        private List<EverybodyLooksBean> everybodyLooks;

        public List<BannerListBean> getBannerList() { return bannerList; }
        public List<HomeRecommendBean> getHomeRecommend() { return homeRecommend; }
        public List<BookSingleBean> getBookSingle() { return bookSingle; }
        public List<BestLoveBean> getBestLove() { return bestLove; }
        public List<RankingListBean> getRankingList() { return rankingList; }
        public List<EverybodyLooksBean> getEverybodyLooks() { return everybodyLooks; }

        // The book a configured card points at.
        public static class BookInfoBean {
            private String author, longIntro;

            public String getAuthor() { return author; }
            public String getLongIntro() { return longIntro; }
        }

        // A configured card: its name, image and the id of the book it opens.
        public static class ConfigBean {
            private String id, name, image_url, relation_id;
            private BookInfoBean book_info;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getImage_url() { return image_url; }
            public String getRelation_id() { return relation_id; }
            public BookInfoBean getBook_info() { return book_info; }
        }

        // A listed book of a ranking or of everybody-looks.
        public static class BookBean {
            private String _id, title, author, cover, longIntro;

            public String get_id() { return _id; }
            public String getTitle() { return title; }
            public String getAuthor() { return author; }
            public String getCover() { return cover; }
            public String getLongIntro() { return longIntro; }
        }

        public static class BannerListBean {
            private List<BookConfigBean> book_config;

            public List<BookConfigBean> getBook_config() { return book_config; }

            /**
             * Adds nothing to ConfigBean; the other card subclasses are the same, differing only
             * in the list they belong to.
             */
            public static class BookConfigBean extends ConfigBean {}
        }

        public static class HomeRecommendBean {
            private String name;
            private List<BookConfigBeanXX> book_config;

            public String getName() { return name; }
            public List<BookConfigBeanXX> getBook_config() { return book_config; }

            public static class BookConfigBeanXX extends ConfigBean {}
        }

        public static class BookSingleBean {
            private List<BookConfigBeanXXX> book_config;

            public List<BookConfigBeanXXX> getBook_config() { return book_config; }

            public static class BookConfigBeanXXX extends ConfigBean {}
        }

        public static class BestLoveBean {
            private String name;
            private List<BookConfigBeanXXXXXX> book_config;

            public String getName() { return name; }
            public List<BookConfigBeanXXXXXX> getBook_config() { return book_config; }

            public static class BookConfigBeanXXXXXX extends ConfigBean {}
        }

        public static class RankingListBean {
            private List<BookConfigBeanXXXXXXX> book_config;

            public List<BookConfigBeanXXXXXXX> getBook_config() { return book_config; }

            /**
             * Unlike the other lists, a ranking entry is not a card: it is a named group whose
             * book_list holds the books, so a ranking takes two steps to reach a book.
             */
            public static class BookConfigBeanXXXXXXX {
                private String name;
                private List<BookListBeanX> book_list;

                public String getName() { return name; }
                public List<BookListBeanX> getBook_list() { return book_list; }

                public static class BookListBeanX extends BookBean {}
            }
        }

        /**
         * Adds nothing to BookBean; this is the row type EverybodyLooksAdapter takes.
         */
        public static class EverybodyLooksBean extends BookBean {}
    }
}
