/*
 * Holds a book's fetched detail and turns it into a shelf entry through convert. The category and
 * the serial flag are read here but are not copied into that entry.
 */
package com.rentelin.novelstore.model.bean;

public class BookDetail {
    private String bid, title, author, cover, longIntro;
    private String isSerial; // "0" is finished, anything else serializing
    private String lastChapter, updated;
    private int chaptersCount;
    private CatBean cat;

    public String getBid() { return bid; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getCover() { return cover; }
    public String getLongIntro() { return longIntro; }
    public String getIsSerial() { return isSerial; }
    public String getLastChapter() { return lastChapter; }
    public CatBean getCat() { return cat; }

    // A new shelf entry for this book; nothing is saved here.
    public OnShelfBook convert() {
        OnShelfBook book = new OnShelfBook();
        book.setbId(bid);
        book.setTitle(title);
        book.setAuthor(author);
        book.setCover(cover);
        book.setIntro(longIntro);
        book.setLastChapter(lastChapter);
        book.setUpdated(updated);
        book.setChaptersCount(chaptersCount);
        // lastRead, update and bookChapters are not set, so the new entry holds null, false and
        // null for them until the caller fills them.
        return book;
    }

    public static class CatBean {
        private String cid, name;

        public String getCid() { return cid; }
        public String getName() { return name; }
    }
}
