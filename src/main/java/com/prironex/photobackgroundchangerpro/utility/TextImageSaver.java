package com.prironex.photobackgroundchangerpro.utility;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * Saves text images into their own folder, apart from the two saved-photo lists.
 */
public class TextImageSaver {
	public static String savedPath;

	public static boolean saveBitmap(Bitmap bitmap, int width, int height, String name) {
		File file = MediaFiles.save(bitmap, width, height, name,
				new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Text"));
		if (file == null) return false;
		savedPath = file.getPath();
		return true;
	}
}
