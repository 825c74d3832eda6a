/*
 * The setting is cached in a static flag. pageStep() answers 0 for every key until update() has
 * run, and after the setting changes it keeps the old answer until update() runs again.
 */
package com.rentelin.novelstore.utils.volume;

import android.content.Context;
import android.view.KeyEvent;

import com.rentelin.novelstore.widget.reader.ReaderSettings;

/**
 * Volume-key page turning in the reader, following the volume setting in ReaderSettings.
 */
public class VolumeUtils {

    private static boolean turnPages;

    /** Re-reads the stored setting; the reader's volume keys follow it from then on. */
    public static void update(Context context) {
        turnPages = ReaderSettings.getInstance().isVolumeEnabled();
    }

    /** -1 (page back) for volume up, 1 for volume down, 0 when the key keeps its normal use. */
    public static int pageStep(int keyCode) {
        if (!turnPages) {
            return 0;
        }
        // Example: with the setting on, KEYCODE_VOLUME_DOWN gives 1 and any key other than the two
        // volume keys gives 0.
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP ? -1 : keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? 1 : 0;
    }
}
