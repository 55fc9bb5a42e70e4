/*
 * Robolectric tests of the free-hand cropper screen and its view. The screen tests go through the
 * shape-type screen into the cropper, select the photo's right half, save it through the dialog's
 * Done or Edit button, and check the file or the border maker that opens. The view tests build a
 * 100x100 view over a 100x100 image, so touch points are image pixels, and check the crop each
 * shape type makes. The last test checks ImageStore.decodeScaled.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.SeekBar;

import com.prironex.photobackgroundchangerpro.utility.FreeHandCropperView;
import com.prironex.photobackgroundchangerpro.utility.ImageStore;
import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenCropperTest {

	@Before
	public void setUp() {
		// AsyncTasks run on the calling thread, so loading and saving complete within each idle.
		SamplePhotos.runTasksInline();
	}

	/**
	 * Picks the shape, opens the cropper on the photo and selects its right half.
	 */
	private ScreenCropper cropRightHalf(File photo, int shapeButton) {
		// The shape-type screen receives the photo's path. Each of its buttons must finish it and
		// start the cropper, whose intent is then used to build the cropper here.
		ScreenShapeType shapeType = Robolectric.buildActivity(ScreenShapeType.class,
				new Intent().setData(Uri.parse(photo.getPath()))).setup().get();
		switch (shapeButton) {
		case 1: shapeType.freeHand(null); break;
		case 2: shapeType.rectangle(null); break;
		default: shapeType.circle(null);
		}
		assertTrue(shapeType.isFinishing());
		ScreenCropper cropper = Robolectric.buildActivity(ScreenCropper.class,
				shadowOf(shapeType).getNextStartedActivity()).setup().get();
		SamplePhotos.idle();
		FreeHandCropperView view = cropper.cropView;
		// The photo, scaled to the screen's width, fills the view from side to side.
		float top = (view.getHeight() - view.getWidth() / 2f) / 2;
		SamplePhotos.drag(view, view.getWidth() / 2f + 1, top + 1, view.getWidth() - 1, top + view.getWidth() / 2f - 1);
		return cropper;
	}

	@Test
	public void doneSavesTheSelectionIntoCroppedAndEditOpensTheBorderMaker() throws Exception {
		File photo = SamplePhotos.writePhoto("photo.png");
		ScreenCropper cropper = cropRightHalf(photo, 3);
		SeekBar blend = cropper.findViewById(R.id.seekbarblend);
		int x = cropper.cropView.getWidth() / 4, y = cropper.cropView.getHeight() / 2;
		// x = W/4 lies in the red half, outside the selection. Blend 0 must draw it as 0xFF202020,
		// and blend 100 must draw the photo's red unchanged.
		blend.setProgress(0);
		assertEquals(0xFF202020, SamplePhotos.drawn(cropper.cropView).getPixel(x, y));
		blend.setProgress(100);
		assertEquals(Color.RED, SamplePhotos.drawn(cropper.cropView).getPixel(x, y));
		// Save opens a dialog. Done must write the crop into Cropped and finish; with the circle
		// shape, the crop's corner is transparent and its centre blue.
		cropper.savebuttonclick(null);
		SamplePhotos.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_done).performClick();
		SamplePhotos.idle();
		assertTrue(cropper.isFinishing());
		File[] saved = MediaFiles.folder(true).listFiles();
		assertEquals(1, saved.length);
		Bitmap cut = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
		assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));

		// The rectangle shape keeps its corner opaque. Edit must open the border maker with
		// ImageStore.loadedBitmap holding the blue crop.
		cropper = cropRightHalf(photo, 2);
		cropper.savebuttonclick(null);
		SamplePhotos.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit).performClick();
		assertEquals(ScreenBorderMaker.class.getName(), shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Color.BLUE, ImageStore.loadedBitmap.getPixel(1, 1));
	}

	/**
	 * A 100x100 view on a 100x100 image, so that view and image pixels are the same.
	 */
	private FreeHandCropperView cropView(int shapeType) {
		// The view reads shapeType, so it is set before the view is built.
		ImageStore.shapeType = shapeType;
		FreeHandCropperView view = new FreeHandCropperView(RuntimeEnvironment.getApplication(), null);
		Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.GREEN);
		view.setImageBitmap(image);
		// Laying the view out at 100x100 gives it the size the fit and the touch mapping need.
		view.layout(0, 0, 100, 100);
		return view;
	}

	@Test
	public void eachShapeTypeCutsItsSelection() {
		FreeHandCropperView view = cropView(2);
		// The rectangle from (20, 30) to (60, 90) cuts a 40x60 piece of the green image.
		SamplePhotos.drag(view, 20, 30, 60, 90);
		Bitmap cut = view.getCroppedBitmap();
		assertEquals(40, cut.getWidth());
		assertEquals(60, cut.getHeight());
		assertEquals(Color.GREEN, cut.getPixel(0, 0));

		view = cropView(3);
		// The circle is dragged from the bottom-right to the top-left and must still cut 40 wide.
		// Its centre (20, 30) is green, while the corner (1, 1) outside the ellipse is
		// transparent.
		SamplePhotos.drag(view, 60, 90, 20, 30);
		cut = view.getCroppedBitmap();
		assertEquals(40, cut.getWidth());
		assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
		assertEquals(Color.GREEN, cut.getPixel(20, 30));

		// A free-hand triangle from (10, 10) down to (10, 90) and across to (90, 90), closed on release.
		view = cropView(1);
		// The triangle's bounds are 80 wide. (5, 70) lies inside, near its left edge; (70, 5) lies
		// above the hypotenuse and is transparent.
		SamplePhotos.drag(view, 10, 10, 10, 90, 90, 90);
		cut = view.getCroppedBitmap();
		assertEquals(80, cut.getWidth());
		assertEquals(Color.GREEN, cut.getPixel(5, 70));
		assertEquals(0, Color.alpha(cut.getPixel(70, 5)));

		// After reset there is no selection, and the crop covers the whole 100 px image.
		view.reset();
		assertEquals(100, view.getCroppedBitmap().getWidth());
	}

	@Test
	public void decodeScaledFitsTheSizeAndRefusesWhatIsNotAnImage() throws Exception {
		File photo = SamplePhotos.writePhoto("photo.png");
		// For the 200x100 photo and a 50x50 box, the halving loop stops at sample 2, since 100/4 <
		// 50. That gives 100x50, and the scale min(0.5, 1) = 0.5 then yields 50x25.
		Bitmap scaled = ImageStore.decodeScaled(photo.getPath(), 50, 50);
		assertEquals(50, scaled.getWidth());
		assertEquals(25, scaled.getHeight());
		File text = new File(photo.getParent(), "notes.png");
		// Text bytes give no image bounds, so decodeScaled returns null before decoding.
		java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
		assertNull(ImageStore.decodeScaled(text.getPath(), 50, 50));
	}
}
