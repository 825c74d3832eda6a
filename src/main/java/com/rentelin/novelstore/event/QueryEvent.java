/*
 * Wraps a single query string as an event object for posting.
 */
package com.rentelin.novelstore.event;

public class QueryEvent {
    public String query;

    public QueryEvent(String query) {
        this.query = query;
    }
}
