/*
 * Robolectric tests of the border maker screen. The screen reads ImageStore.loadedBitmap and
 * ImageStore.shapeType when it is created, so both are set before each screen is built; open sets
 * shapeType just before setup. The tests cover the saved framed image, the rounded, oval and
 * feathered frames, which controls are hidden for each shape type, and the close when no image is
 * loaded.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;
import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenBorderMakerTest {

	@Before
	public void setUp() {
		SamplePhotos.runTasksInline();
		// A 40x20 solid blue image stands in for the photo handed over by the cropper.
		ImageStore.loadedBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		ImageStore.loadedBitmap.eraseColor(Color.BLUE);
	}

	private ScreenBorderMaker open(int shapeType) {
		ImageStore.shapeType = shapeType;
		return Robolectric.setupActivity(ScreenBorderMaker.class);
	}

	@Test
	public void controlsShapeTheFrameAndSaveWritesItIntoPhotos() {
		// Shape type 2 is the rectangle; it gets a red border and a square corner before saving.
		ScreenBorderMaker screen = open(2);
		new BorderColorPickListener(screen).onOk(null, Color.RED);
		((SeekBar) screen.findViewById(R.id.seekbarblur)).setProgress(10);
		((SeekBar) screen.findViewById(R.id.seekbarcorner)).setProgress(0);
		screen.onSave(null);
		SamplePhotos.idle();
		assertTrue(screen.isFinishing());
		File[] saved = MediaFiles.folder(false).listFiles();
		assertEquals(1, saved.length);
		Bitmap framed = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved frame is 60x40, 20 px larger each way than the 40x20 image. Its corner (0, 0)
		// is the red border, and (10, 10) is already the blue image.
		assertEquals(60, framed.getWidth());
		assertEquals(40, framed.getHeight());
		assertEquals(Color.RED, framed.getPixel(0, 0));
		assertEquals(Color.BLUE, framed.getPixel(10, 10));
	}

	@Test
	public void frameIsRoundedOvalOrFeatheredAsAsked() {
		Border_Maker_View view = open(2).borderView;
		// With the default corner, the frame is white along its top edge at (25, 1) but
		// transparent at (1, 1), because the corner is rounded.
		assertEquals(Color.WHITE, view.getBluredPhoto().getPixel(25, 1));
		assertEquals(0, Color.alpha(view.getBluredPhoto().getPixel(1, 1)));
		view.setCorner(0);
		assertEquals(Color.WHITE, view.getBluredPhoto().getPixel(1, 1));
		// In feather mode with radius 10, (15, 5) is only partly transparent, while (30, 30) keeps
		// the image's blue.
		view.setFeatherMode(true);
		view.setblurradius(10);
		int edge = Color.alpha(view.getBluredPhoto().getPixel(15, 5));
		assertTrue(edge > 0 && edge < 255);
		assertEquals(Color.BLUE, view.getBluredPhoto().getPixel(30, 30));

		// Shape type 3 (circle, drawn as an oval frame) keeps the corner transparent even with
		// corner 0, yet it is white at (50, 5) along the edge.
		view = open(3).borderView;
		view.setCorner(0);
		assertEquals(0, Color.alpha(view.getBluredPhoto().getPixel(1, 1)));
		assertEquals(Color.WHITE, view.getBluredPhoto().getPixel(50, 5));
	}

	@Test
	public void shapeTypeHidesTheControlsThatDoNotApply() {
		// Free hand hides both the border and corner controls; circle shows the border control but
		// not the corner one.
		ScreenBorderMaker screen = open(1);
		assertEquals(View.GONE, screen.findViewById(R.id.tvborder).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tvcorner).getVisibility());
		screen = open(3);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tvborder).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tvcorner).getVisibility());
	}

	@Test
	public void withoutAnImageTheScreenSaysSoAndCloses() {
		// With no loaded image, the screen must toast and finish instead of drawing.
		ImageStore.loadedBitmap = null;
		ScreenBorderMaker screen = open(2);
		assertEquals("Unable to load image...", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}
}
