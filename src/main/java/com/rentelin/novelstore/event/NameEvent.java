/*
 * Wraps a single name string as an event object for posting.
 */
package com.rentelin.novelstore.event;

public class NameEvent {

    public String name;

    public NameEvent(String name) {
        this.name = name;
    }
}
