/*
 * Wraps a single tag string as an event object for posting.
 */
package com.rentelin.novelstore.event;

public class TagEvent {

    public String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }
}
