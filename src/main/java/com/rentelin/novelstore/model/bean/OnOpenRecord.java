/*
 * Holds one opened book: its id, its listing fields and when it was last opened, each with a
 * getter and setter. Nothing here stamps updateTime, and one left at 0 sorts last in a
 * newest-first list.
 */
package com.rentelin.novelstore.model.bean;

public class OnOpenRecord {
    private String bId, title, author, cover, intro;
    private long updateTime; // millis; the records list newest first by it

    public String getbId() { return bId; }
    public void setbId(String bId) { this.bId = bId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
