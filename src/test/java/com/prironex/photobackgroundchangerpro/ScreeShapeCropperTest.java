/*
 * Robolectric tests of the shape cropper screen. Each test opens the screen on a sample photo, red
 * on its left half and blue on its right. Background tasks run inline, and the main looper is
 * idled so loading and saving finish. The tests check the saved crop, the switch to another mask,
 * dragging, and the screen's sample-size rules.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;
import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreeShapeCropperTest {
	private ScreeShapeCropper cropper;

	@Before
	public void setUp() throws Exception {
		// selectedShape 0 picks the first entry of shapeResources, the circle mask. It is reset
		// because the field is static and outlives other tests.
		SamplePhotos.runTasksInline();
		ImageStore.selectedShape = 0;
		File photo = SamplePhotos.writePhoto("photo.png");
		// A plain path with no scheme is given; resolvePath returns such a URI's string as the
		// file path.
		cropper = Robolectric.buildActivity(ScreeShapeCropper.class, new Intent().setData(Uri.parse(photo.getPath()))).setup().get();
		SamplePhotos.idle();
	}

	@Test
	public void savesThePhotoCutToTheCircleIntoCropped() {
		cropper.onSave(null);
		SamplePhotos.idle();
		assertTrue(cropper.isFinishing());
		File[] saved = MediaFiles.folder(true).listFiles();
		assertEquals(1, saved.length);
		Bitmap cut = BitmapFactory.decodeFile(saved[0].getPath());
		// The circle leaves the corners transparent, while points across the middle keep the
		// photo's red left half and blue right half.
		assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
		assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 3, cut.getHeight() - 3)));
		assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 4, cut.getHeight() / 2));
		assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() * 3 / 4, cut.getHeight() / 2));
	}

	@Test
	public void anotherMaskCutsAnotherShapeAndADragMovesThePhoto() {
		Bitmap circle = cropper.shapeView.getShapePhoto();
		// A point near the bottom-left corner lies outside the circle, so it must be transparent
		// before the mask changes.
		int x = circle.getWidth() / 10, y = circle.getHeight() * 19 / 20;
		assertEquals(0, Color.alpha(circle.getPixel(x, y)));
		ViewGroup thumbnails = cropper.findViewById(R.id.bglist);
		assertEquals(ImageStore.thumbnailIds.length, thumbnails.getChildCount());
		((ViewGroup) thumbnails.getChildAt(2)).getChildAt(0).performClick();
		Bitmap triangle = cropper.shapeView.getShapePhoto();
		assertNotEquals(0, Color.alpha(triangle.getPixel(x, y)));
		// With the third mask, the bottom-left point must be opaque and a point near the top-left
		// must stay transparent.
		assertEquals(0, Color.alpha(triangle.getPixel(x, circle.getHeight() / 20)));

		// The point sits 20 px left of the centre, in the red half. Dragging from (200, 100) to
		// (100, 100) moves the photo 100 px left, which brings the blue half under that point.
		int cx = triangle.getWidth() / 2 - 20, cy = triangle.getHeight() * 3 / 4;
		assertEquals(Color.RED, triangle.getPixel(cx, cy));
		SamplePhotos.drag(cropper.shapeView, 200, 100, 100, 100);
		assertEquals(Color.BLUE, cropper.shapeView.getShapePhoto().getPixel(cx, cy));
	}

	@Test
	public void sampleSizeFollowsTheShorterSideAndCapsLargeImages() {
		// The expected values pin the cropper's rule for a 150x150 request. 600x400 and 400x600
		// both give 3, which is not a power of two, 100x100 gives 1, and 3000x3000 gives 2.
		assertEquals(3, sampleSize(600, 400));
		assertEquals(3, sampleSize(400, 600));
		assertEquals(1, sampleSize(100, 100));
		assertEquals(2, sampleSize(3000, 3000));
		assertTrue(cropper.decodeSampledBitmap(0, 40, 40).getWidth() < 120);
	}

	/**
	 * Only the out sizes are set, as a bounds-only decode would leave them, so the rule is tested
	 * without any file.
	 */
	private int sampleSize(int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return cropper.calculateInSampleSize(options, 150, 150);
	}
}
