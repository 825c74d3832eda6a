/*
 * Holds a reading position for one book, a chapter index and a page within it; both are 0 until
 * set.
 */
package com.rentelin.novelstore.model.bean;

public class OnReadRecord {
    private String bId;
    private int chapterIndex;
    private int page;

    public String getbId() { return bId; }
    public void setbId(String bId) { this.bId = bId; }
    public int getChapterIndex() { return chapterIndex; }
    public void setChapterIndex(int chapterIndex) { this.chapterIndex = chapterIndex; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
}
