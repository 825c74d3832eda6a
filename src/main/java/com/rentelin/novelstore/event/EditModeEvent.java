/*
 * Carries an edit-mode flag; ShelfBookHolder shows or hides its selection icon from it.
 */
package com.rentelin.novelstore.event;

public class EditModeEvent {
    public boolean editMode;

    public EditModeEvent(boolean editMode) {
        this.editMode = editMode;
    }
}
