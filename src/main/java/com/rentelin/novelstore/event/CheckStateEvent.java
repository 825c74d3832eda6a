/*
 * Carries one checked flag; ShelfBookHolder swaps its selection icon from it.
 */
package com.rentelin.novelstore.event;

public class CheckStateEvent {
    public boolean checked;

    public CheckStateEvent(boolean checked) {
        this.checked = checked;
    }
}
