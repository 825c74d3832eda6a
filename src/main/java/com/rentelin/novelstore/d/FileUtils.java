/*
 * Builds the path to a named file kept under a book's own folder in app storage.
 */
package com.rentelin.novelstore.d;

import com.rentelin.novelstore.App;

import java.io.File;

public class FileUtils {
    // files/books/{bookId}/{name} in the app's own storage; the folder is made when missing.
    public static File getFile(String bookId, String name) {
        File dir = new File(new File(App.getAppContext().getFilesDir(), "books"), bookId);
        // For a folder that already exists this changes nothing, so every lookup can make sure the
        // folder is there.
        dir.mkdirs();
        return new File(dir, name);
    }
}
