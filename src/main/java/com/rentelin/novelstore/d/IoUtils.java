/*
 * Closes resources without letting a close failure escape.
 */
package com.rentelin.novelstore.d;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /**
     * A null argument is skipped and an IOException from close is swallowed; other exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }
}
