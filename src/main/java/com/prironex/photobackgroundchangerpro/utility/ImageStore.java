package com.prironex.photobackgroundchangerpro.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.prironex.photobackgroundchangerpro.R;

/**
 * State shared between the screens (the loaded image and the chosen shape) and the image helpers
 * they use.
 */
public class ImageStore {
	public static Bitmap loadedBitmap;
	/**
	 * 1 free hand, 2 rectangle, 3 circle.
	 */
	public static int shapeType = 1;
	public static int selectedShape = 0;
	public static int[] shapeResources = { R.drawable.shape_circle, R.drawable.shape_square, R.drawable.shape_triangle };
	public static int[] thumbnailIds = shapeResources;

	/**
	 * The app passes plain paths and file URIs; both give their file path.
	 */
	public static String resolvePath(Context context, Uri uri) {
		return uri.getScheme() == null ? uri.toString() : uri.getPath();
	}

	/**
	 * The matrix that shows bitmap fit to the view, centred, its aspect kept.
	 */
	public static Matrix fitMatrix(Bitmap bitmap, View view) {
		Matrix fit = new Matrix();
		fit.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
		return fit;
	}

	public static void releaseBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
	}

	/**
	 * Decodes the file sampled down, then scales it to fit width x height with its aspect kept;
	 * null when the file is not an image.
	 */
	public static Bitmap decodeScaled(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) return null;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap sampled = BitmapFactory.decodeFile(path, options);
		if (sampled == null) return null;
		float scale = Math.min((float) width / sampled.getWidth(), (float) height / sampled.getHeight());
		return Bitmap.createScaledBitmap(sampled, Math.max(1, Math.round(sampled.getWidth() * scale)),
				Math.max(1, Math.round(sampled.getHeight() * scale)), true);
	}

	/**
	 * A new copy of source under a box blur of the given radius in pixels, run across and then
	 * down; the source stays as it is.
	 */
	public static Bitmap blur(Bitmap source, int radius) {
		int width = source.getWidth(), height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		pixels = blurPass(blurPass(pixels, width, height, radius, 1, width), height, width, radius, width, 1);
		Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		blurred.setPixels(pixels, 0, width, 0, 0, width, height);
		return blurred;
	}

	/**
	 * Averages each pixel with its neighbours up to radius away along lines of length pixels,
	 * step apart; a line starts every lineStep.
	 */
	private static int[] blurPass(int[] in, int length, int lines, int radius, int step, int lineStep) {
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < length; i++) {
				int from = Math.max(0, i - radius), to = Math.min(length - 1, i + radius);
				long a = 0, r = 0, g = 0, b = 0;
				for (int k = from; k <= to; k++) {
					int c = in[start + k * step], alpha = c >>> 24;
					a += alpha;
					r += ((c >> 16) & 0xFF) * alpha;
					g += ((c >> 8) & 0xFF) * alpha;
					b += (c & 0xFF) * alpha;
				}
				// Colours are weighted by their alpha, so transparent neighbours fade a pixel
				// without darkening it.
				if (a > 0) out[start + i * step] = (int) (a / (to - from + 1)) << 24 | (int) (r / a) << 16 | (int) (g / a) << 8 | (int) (b / a);
			}
		}
		return out;
	}
}
