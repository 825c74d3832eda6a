/*
 * Holds a chapter's title and content as plain settable fields.
 */
package com.rentelin.novelstore.model.bean;

public class ChapterInfo {
    private String title, content;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
