/*
 * Holds one chapter: its owning book id, title, source link and cid, plus a separate id, all as
 * plain settable fields with no checks.
 */
package com.rentelin.novelstore.model.bean;

public class BookChapter {
    private String id; // IdUtils.generateId(link)
    private String bookId, title, link, cid;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
}
