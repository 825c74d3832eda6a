/*
 * Wraps one shelf book as an event object so it can be posted.
 */
package com.rentelin.novelstore.event;

import com.rentelin.novelstore.model.bean.OnShelfBook;

public class ShelfBookEvent {
    public OnShelfBook book;

    public ShelfBookEvent(OnShelfBook book) {
        this.book = book;
    }
}
