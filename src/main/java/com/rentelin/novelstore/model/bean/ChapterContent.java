/*
 * Holds a fetched chapter's title and body, nested one level under a chapter field.
 */
package com.rentelin.novelstore.model.bean;

public class ChapterContent {
    private ChapterBean chapter;

    public ChapterBean getChapter() { return chapter; }

    public static class ChapterBean {
        private String title;
        private String body;

        public String getTitle() { return title; }
        public String getBody() { return body; }
    }
}
