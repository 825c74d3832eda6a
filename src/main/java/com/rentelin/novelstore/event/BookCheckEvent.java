/*
 * Carries a shelf book together with a checked flag, so both travel as one event object.
 */
package com.rentelin.novelstore.event;

import com.rentelin.novelstore.model.bean.OnShelfBook;

public class BookCheckEvent {

    public boolean checked;
    public OnShelfBook book;

    public BookCheckEvent(boolean checked, OnShelfBook book) {
        this.checked = checked;
        this.book = book;
    }
}
