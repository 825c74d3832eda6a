/*
 * Holds a list of keyword strings, read back through a single getter.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class SuggestWords {
    private List<String> keywords;

    public List<String> getKeywords() { return keywords; }
}
