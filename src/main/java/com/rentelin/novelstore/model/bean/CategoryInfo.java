/*
 * Holds the category tree: major categories, each with an id, a name and its minor categories.
 * Minors carry only an id and a name, with nothing nested below them.
 */
package com.rentelin.novelstore.model.bean;

import java.util.List;

public class CategoryInfo {
    private List<MajorCategory> major;

    public List<MajorCategory> getMajor() { return major; }

    public static class MajorCategory {
        private String mid, name;
        private List<MinorsCategory> minors;

        public String getMid() { return mid; }
        public String getName() { return name; }
        public List<MinorsCategory> getMinors() { return minors; }

        public static class MinorsCategory {
            private String mid, name;

            public String getMid() { return mid; }
            public String getName() { return name; }
        }
    }
}
