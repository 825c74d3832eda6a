/*
 * Checks that StringUtils.convertText keeps simplified text by default and turns it into
 * traditional once ReaderSettings switches simplified Chinese off, and that toDisplayText then
 * does the same.
 */
package com.rentelin.novelstore.util;

import static org.junit.Assert.assertEquals;

import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.widget.reader.ReaderSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void convertsToTraditionalOnlyWhenChosen() {
        assertEquals("万古书阁", StringUtils.convertText("万古书阁"));
        ReaderSettings.getInstance().setSimplifiedChinese(false);
        assertEquals("萬古書閣", StringUtils.convertText("万古书阁"));
        assertEquals("萬古書閣", StringUtils.toDisplayText("万古书阁"));
    }
}
