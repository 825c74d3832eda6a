/*
 * Holds a shared text constant used in toasts.
 */
package com.rentelin.novelstore.d;

public class AppConstants {
    /**
     * It ends with a space, so the id can be appended directly.
     */
    public static final String TOAST_PREFIX = "已删除书籍 "; // before the id of a book just deleted from the shelf
}
