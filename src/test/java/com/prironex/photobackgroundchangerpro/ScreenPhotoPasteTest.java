/*
 * Robolectric tests of the paste editor and its filter screen. Each test opens the editor on the
 * red-and-blue sample photo with tasks run inline. The tests cover blur, drawing, a pasted text
 * image and saving, a filter chosen on the filter screen, the exit confirmation, and a bundled
 * background loaded in the background. ScreenPhotoPaste.sharedBitmap carries the canvas image
 * between the editor and the filter screen.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenPhotoPasteTest {
	private ScreenPhotoPaste paste;

	@Before
	public void setUp() throws Exception {
		SamplePhotos.runTasksInline();
		File photo = SamplePhotos.writePhoto("photo.png");
		paste = Robolectric.buildActivity(ScreenPhotoPaste.class, new Intent().setData(Uri.parse(photo.getPath()))).setup().get();
		SamplePhotos.idle();
	}

	private int centre() {
		// Reads the canvas view's drawn pixel at its centre, the value the filter and background
		// checks compare.
		Bitmap drawn = SamplePhotos.drawn(paste.canvasView);
		return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
	}

	@Test
	public void blurDrawTextAndSaveShowOnTheSavedImage() throws Exception {
		int sharp = centre();
		paste.blur(null);
		SamplePhotos.idle();
		// Blurring must change what is drawn at the centre.
		assertNotEquals(sharp, centre());

		new ColorPickListener(paste).onOk(null, Color.GREEN);
		// Green is picked, then a drag along y = 10 draws a stroke, which must show at (50, 10) in
		// the saved image.
		SamplePhotos.drag(paste.canvasView, 10, 10, 100, 10);

		Bitmap text = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		text.eraseColor(Color.YELLOW);
		// The text image is saved in Pictures itself, the parent of Photos, so it never counts
		// among Photos' files. Its path comes back as "text_path", as the text screen's result
		// would.
		File textFile = MediaFiles.save(text, 20, 20, "text", MediaFiles.folder(false).getParentFile());
		paste.text(null);
		shadowOf(paste).receiveResult(shadowOf(paste).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("text_path", textFile.getPath()));

		paste.save(null);
		// Saving must toast and leave exactly one file in Photos, with the stroke and the yellow
		// text on it.
		assertEquals("Photo Saved Successfully", ShadowToast.getTextOfLatestToast());
		File[] saved = MediaFiles.folder(false).listFiles();
		assertEquals(1, saved.length);
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(Color.GREEN, image.getPixel(50, 10));
		assertEquals(Color.YELLOW, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
	}

	@Test
	public void aChosenFilterBecomesTheCanvasAfterDone() {
		paste.filter(null);
		Intent request = shadowOf(paste).getNextStartedActivity();
		// The filter screen is built from the very intent the editor started. The first filter is
		// tapped and Done must set RESULT_OK.
		BG_Filter_Activity filters = Robolectric.buildActivity(BG_Filter_Activity.class, request).setup().get();
		SamplePhotos.idle();
		ViewGroup strip = filters.findViewById(R.id.filter_list);
		assertEquals(BG_Filter_Activity.FILTERS.length, strip.getChildCount());
		strip.getChildAt(0).performClick();
		SamplePhotos.idle();
		filters.done(null);
		assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
		shadowOf(paste).receiveResult(request, Activity.RESULT_OK, null);
		int grey = centre();
		// After the result, the canvas centre must be grey, with its channels within 1 of each
		// other, and not black.
		assertEquals(Color.red(grey), Color.green(grey), 1);
		assertEquals(Color.red(grey), Color.blue(grey), 1);
		assertNotEquals(Color.BLACK, grey);
	}

	@Test
	public void filtersGreySepiaAndInvertTheColours() {
		BG_Filter_Activity filters = Robolectric.setupActivity(BG_Filter_Activity.class);
		Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.rgb(200, 100, 50));
		int grey = filters.getFilteredBitmap(0, red).getPixel(0, 0);
		assertEquals(Color.red(grey), Color.blue(grey));
		int sepia = filters.getFilteredBitmap(1, red).getPixel(0, 0);
		assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
		// rgb(200, 100, 50) inverted is 255 minus each channel, giving (55, 155, 205). The source
		// bitmap must stay unchanged after all three filters.
		assertEquals(Color.rgb(55, 155, 205), filters.getFilteredBitmap(2, red).getPixel(0, 0));
		assertEquals(Color.rgb(200, 100, 50), red.getPixel(0, 0));

		ScreenPhotoPaste.sharedBitmap = null;
		// With no shared bitmap, the filter screen must toast and finish at once.
		assertTrue(Robolectric.setupActivity(BG_Filter_Activity.class).isFinishing());
		assertEquals("No image to filter...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeExiting() {
		// Back must not finish the editor but show a dialog; its positive button finishes it.
		paste.onBackPressed();
		assertTrue(!paste.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SamplePhotos.idle();
		assertTrue(paste.isFinishing());
	}

	@Test
	public void aBundledBackgroundLoadsThroughTheImageLoader() throws Exception {
		ScreenPhotoPaste.sharedBitmap = null;
		paste = Robolectric.buildActivity(ScreenPhotoPaste.class,
				new Intent().putExtra("background", "drawable://" + R.drawable.bg_night)).setup().get();
		// The image loader works off the main thread, so this polls up to 100 times, 50 ms apart,
		// idling the main looper each time (about 5 s at most).
		for (int wait = 0; wait < 100 && ScreenPhotoPaste.sharedBitmap == null; wait++) {
			Thread.sleep(50);
			SamplePhotos.idle();
		}
		assertNotNull(ScreenPhotoPaste.sharedBitmap);
		// Once loaded, the bundled background's colour must show at the canvas centre.
		assertEquals(Color.rgb(40, 40, 90), centre());
	}
}
