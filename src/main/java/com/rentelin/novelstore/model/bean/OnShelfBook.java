/*
 * Holds one shelf book: the listing fields, the last-read time, an update flag and, in memory
 * only, its chapters. It crosses components as a Parcelable that writes ten fields in a fixed
 * order and reads them back in that same order. Any field added to one side must be added at the
 * same point on the other, or every later field reads wrong.
 */
package com.rentelin.novelstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Its chapters are saved through BookChapterDao; they are neither a column nor carried in a Parcel.
public class OnShelfBook implements Parcelable {
    private String bId, title, author, cover, intro;
    private int chaptersCount;
    private String updated, lastChapter;
    private String lastRead; // "yyyy-MM-dd HH:mm:ss", so the text order is the time order
    /**
     * Stored in a Parcel as one byte: 1 for true, 0 for false.
     */
    private boolean update;
    private List<BookChapter> bookChapters;

    public OnShelfBook() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; bookChapters is not read, so a book rebuilt
     * from a Parcel has null chapters.
     */
    protected OnShelfBook(Parcel in) {
        bId = in.readString();
        title = in.readString();
        author = in.readString();
        cover = in.readString();
        intro = in.readString();
        chaptersCount = in.readInt();
        updated = in.readString();
        lastChapter = in.readString();
        lastRead = in.readString();
        update = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild single instances and
     * arrays.
     */
    public static final Creator<OnShelfBook> CREATOR = new Creator<OnShelfBook>() {
        @Override
        public OnShelfBook createFromParcel(Parcel in) { return new OnShelfBook(in); }

        @Override
        public OnShelfBook[] newArray(int size) { return new OnShelfBook[size]; }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bId);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(intro);
        dest.writeInt(chaptersCount);
        dest.writeString(updated);
        dest.writeString(lastChapter);
        dest.writeString(lastRead);
        dest.writeByte((byte) (update ? 1 : 0));
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() { return 0; }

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
    public int getChaptersCount() { return chaptersCount; }
    public void setChaptersCount(int chaptersCount) { this.chaptersCount = chaptersCount; }
    public String getUpdated() { return updated; }
    public void setUpdated(String updated) { this.updated = updated; }
    public String getLastChapter() { return lastChapter; }
    public void setLastChapter(String lastChapter) { this.lastChapter = lastChapter; }
    public String getLastRead() { return lastRead; }
    public void setLastRead(String lastRead) { this.lastRead = lastRead; }
    public boolean isUpdate() { return update; }
    public void setUpdate(boolean update) { this.update = update; }
    public List<BookChapter> getBookChapters() { return bookChapters; }
    public void setBookChapters(List<BookChapter> bookChapters) { this.bookChapters = bookChapters; }
}
