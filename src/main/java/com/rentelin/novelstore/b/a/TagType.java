/*
 * Lists the book tag kinds, each pairing a localized label with a fixed key. The labels come from
 * string resources when the enum first loads, so App.getAppContext() must already be set by then.
 */
package com.rentelin.novelstore.b.a;

import com.rentelin.novelstore.App;
import com.rentelin.novelstore.R;

public enum TagType {

    TYPE_HOT(App.getAppContext().getString(R.string.on_hot_tag), "hot"),
    TYPE_NEW(App.getAppContext().getString(R.string.on_new_tag), "new");

    private String label;
    private String key;

    TagType(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

}
