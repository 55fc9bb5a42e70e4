/*
 * Robolectric tests of the three grid screens: the image picker, the saved-photo list and the
 * background category list. Each test builds the screen, reads its grid's item count and taps an
 * item. It then checks the result or the next started intent. Files are written into the device's
 * Pictures folder first, since the picker and the lists read from there.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.prironex.photobackgroundchangerpro.bglist.ScreenBGCategory;
import com.prironex.photobackgroundchangerpro.gallery.PickerScreen;
import com.prironex.photobackgroundchangerpro.imagelist.ScreenPhotoList;
import com.prironex.photobackgroundchangerpro.utility.MediaFiles;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageGridScreensTest {

	private static GridView grid(Activity screen) {
		return (GridView) screen.findViewById(R.id.grid);
	}

	@Test
	public void pickerReturnsTheTappedImageToTheMenu() throws Exception {
		// Two images are written, and the picker's order is not assumed, so the position of
		// two.jpg is looked up from the adapter further down.
		SamplePhotos.writePhoto("one.png");
		File two = SamplePhotos.writePhoto("two.jpg");
		ScreenMenu menu = Robolectric.setupActivity(ScreenMenu.class);
		ShadowActivity shadowMenu = shadowOf(menu);
		// This starts the picker for a result. The picker's result code and intent are handed back
		// to the menu through receiveResult, and the menu then opens the paste editor with the
		// tapped file's path as its data.
		menu.onPastePhoto(null);
		Intent request = shadowMenu.getNextStartedActivityForResult().intent;
		PickerScreen picker = Robolectric.buildActivity(PickerScreen.class, request).setup().get();
		GridView grid = grid(picker);
		assertEquals(2, grid.getCount());
		int position = grid.getAdapter().getItem(0).equals(two.getPath()) ? 0 : 1;
		grid.performItemClick(null, position, position);
		shadowMenu.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Intent opened = shadowMenu.getNextStartedActivity();
		assertEquals(ScreenPhotoPaste.class.getName(), opened.getComponent().getClassName());
		assertEquals(two.getPath(), opened.getData().getPath());
	}

	@Test
	public void pickerSaysWhenThereAreNoImages() {
		// With no images in Pictures, the grid is empty and a toast says so.
		assertEquals(0, grid(Robolectric.setupActivity(PickerScreen.class)).getCount());
		assertEquals("No images found...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSavedCropShowsInTheCroppedListOnly() {
		// The four-argument save writes into the Cropped folder. The isCroppedPhotos extra lists
		// Cropped, while the plain intent lists the Photos folder, which is empty here, so its
		// toast appears.
		MediaFiles.save(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 10, 10, "crop");
		Intent cropped = new Intent().putExtra("isCroppedPhotos", true);
		assertEquals(1, grid(Robolectric.buildActivity(ScreenPhotoList.class, cropped).setup().get()).getCount());
		assertEquals(0, grid(Robolectric.setupActivity(ScreenPhotoList.class)).getCount());
		assertEquals("No saved photos yet...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBackgroundTapOpensThePasteEditorWithIt() {
		ScreenBGCategory screen = Robolectric.setupActivity(ScreenBGCategory.class);
		GridView grid = grid(screen);
		assertEquals(4, grid.getCount());
		grid.performItemClick(null, 3, 3);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(ScreenPhotoPaste.class.getName(), opened.getComponent().getClassName());
		assertEquals("drawable://" + R.drawable.bg_night, opened.getStringExtra("background"));
	}
}
