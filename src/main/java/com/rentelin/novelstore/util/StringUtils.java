/*
 * Small text helpers for dates, URL query values and Chinese script conversion. The conversion
 * reads ReaderSettings on every call, so a change of the language setting shows at the next bind
 * without a reload.
 */
package com.rentelin.novelstore.util;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.rentelin.novelstore.widget.reader.ReaderSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    public static String formatDate(long millis, String pattern) {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and cannot
        // be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String nullToEmpty(String text) { return text == null ? "" : text; }

    public static String urlEncode(String text) {
        try {
            // Null is encoded as an empty string; UTF-8 is always supported, so the catch is not
            // expected to run.
            return URLEncoder.encode(nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // The text as the chosen language shows it: converted to traditional unless simplified is chosen; null stays null.
    public static String convertText(String text) {
        if (text == null || ReaderSettings.getInstance().isSimplifiedChinese()) return text;
        return ZhConverterUtil.toTraditional(text);
    }

    /**
     * Gives the same result as convertText.
     */
    public static String toDisplayText(String text) { return convertText(text); }
}
