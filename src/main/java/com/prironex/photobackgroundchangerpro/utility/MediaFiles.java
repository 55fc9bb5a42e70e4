package com.prironex.photobackgroundchangerpro.utility;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The two folders of saved images under the device's Pictures folder: Cropped for crops and shape
 * crops, Photos for finished photos.
 */
public class MediaFiles {

	public static File folder(boolean cropped) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), cropped ? "Cropped" : "Photos");
	}

	public static File save(Bitmap bitmap, int width, int height, String name) {
		return save(bitmap, width, height, name, folder(true));
	}

	/**
	 * Writes the bitmap at width x height as name.png into folder; PNG keeps transparency. Returns
	 * the file, or null when it could not be written.
	 */
	public static File save(Bitmap bitmap, int width, int height, String name, File folder) {
		folder.mkdirs();
		File file = new File(folder, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.PNG, 100, out);
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
