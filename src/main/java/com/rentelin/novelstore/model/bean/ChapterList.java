/*
 * Holds a book's chapter listing two levels deep, chapterInfo then chapters, each entry with an
 * id, title and link. A level that was never filled leaves its getter returning null, so callers
 * must check before walking down.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class ChapterList {
    private ChapterInfoBean chapterInfo;

    public ChapterInfoBean getChapterInfo() { return chapterInfo; }

    public static class ChapterInfoBean {
        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() { return chapters; }

        public static class ChaptersBean {
            private String _id, title, link;

            public String get_id() { return _id; }
            public String getTitle() { return title; }
            public String getLink() { return link; }
        }
    }
}
