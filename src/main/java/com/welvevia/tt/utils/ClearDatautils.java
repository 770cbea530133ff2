package com.welvevia.tt.utils;

import android.content.Context;

import java.io.File;

/** Clears the app's cached data. */
public class ClearDatautils {

    /**
     * Deletes the app's cache files and every given file; a given directory loses all the files
     * under it, while the directories themselves stay for later writes.
     */
    public static void cleanApplicationData(Context context, String... filepaths) {
        deleteFiles(context.getCacheDir());
        for (String path : filepaths) {
            deleteFiles(new File(path));
        }
    }

    static void deleteFiles(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFiles(child);
                }
            }
        } else {
            file.delete();
        }
    }
}
