/*
 * Holds the hot search keywords; the list stays null until filled.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class HotWords {
    private List<String> hotKeywords;

    public List<String> getHotKeywords() { return hotKeywords; }
}
