/*
 * Describes one book download: the book id, a display name, progress as chapters written out of a
 * total, and a status.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

// Its chapters travel with the posted task only; they are not a column.
public class OnDownloadTask {
    /**
     * A status that was never set is 0, which matches none of these three.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    private String bId, taskName;
    /**
     * Progress can be read as currentIndex out of lastIndex, e.g. 30 of 120 chapters is a quarter
     * done.
     */
    private int lastIndex; // the chapter count
    private int currentIndex; // chapters written so far
    private int status;
    private List<BookChapter> bookChapters;

    public String getbId() { return bId; }
    public void setbId(String bId) { this.bId = bId; }
    public String getTaskName() { return taskName; }
    public void setTaskName(String taskName) { this.taskName = taskName; }
    public int getLastIndex() { return lastIndex; }
    public void setLastIndex(int lastIndex) { this.lastIndex = lastIndex; }
    public int getCurrentIndex() { return currentIndex; }
    public void setCurrentIndex(int currentIndex) { this.currentIndex = currentIndex; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public List<BookChapter> getBookChapters() { return bookChapters; }
    public void setBookChapters(List<BookChapter> bookChapters) { this.bookChapters = bookChapters; }
}
