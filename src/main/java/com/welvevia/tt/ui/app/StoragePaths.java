/*
 * Static file paths, computed once when the class is first loaded: the app cache directory, plus a
 * fixed folder on external storage that holds temporary and selected image files and a faces
 * subfolder.
 */
package com.welvevia.tt.ui.app;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

	public static String cacheDir;

	public static String rootDir;

	public static String facesDir;

	public static String micPicTempPath;

	public static String micPicSelectPath;

	public static String headTempPath;

	public static String headSelectPath;
	static {
		// Requires MyApplication.onCreate to have run; before that getInstance() is null.
		cacheDir = MyApplication.getInstance().getCacheDir().getAbsolutePath();
		rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "welvevia" + File.separator + "tt"
                + File.separator;
		facesDir = rootDir + "faces" + File.separator;
		micPicTempPath = rootDir + "micpictemp.jpg";
		micPicSelectPath = rootDir + "micpicselect.jpg";
		headTempPath = rootDir + "headtemp.jpg";
		headSelectPath = rootDir + "headselect.jpg";
		// Creates the faces folder and any missing parents.
		if (!new File(facesDir).exists()) {
			new File(facesDir).mkdirs();
		}
	}
}
