/*
 * Keeps one DiscoverInfo per gender key in a single lazily created instance; a get before any put
 * for that gender returns null, and a put replaces the earlier value.
 */
package com.rentelin.novelstore.util;

import com.rentelin.novelstore.model.bean.DiscoverInfo;

import java.util.HashMap;
import java.util.Map;

// The discover page of each gender, kept in memory for the life of the process.
public class DiscoverCache {
    private static DiscoverCache instance;
    private final Map<String, DiscoverInfo> discoverInfos = new HashMap<>();

    public static synchronized DiscoverCache getInstance() {
        if (instance == null) instance = new DiscoverCache();
        return instance;
    }

    public DiscoverInfo getDiscoverInfo(String gender) { return discoverInfos.get(gender); }
    public void putDiscoverInfo(String gender, DiscoverInfo info) { discoverInfos.put(gender, info); }
}
