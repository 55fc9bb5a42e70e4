/*
 * Checks that each of the menu's seven buttons opens the right screen. The first three go through
 * the picker for a result, then open their screen with the picked path. The fourth opens the
 * background categories, the next two open the photo list for Photos and for Cropped, and the last
 * opens a market link.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.prironex.photobackgroundchangerpro.bglist.ScreenBGCategory;
import com.prironex.photobackgroundchangerpro.gallery.PickerScreen;
import com.prironex.photobackgroundchangerpro.imagelist.ScreenPhotoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenMenuTest {

	@Test
	public void eachButtonOpensItsScreen() {
		ScreenMenu menu = Robolectric.setupActivity(ScreenMenu.class);
		ShadowActivity shadow = shadowOf(menu);
		// The buttons are the children of the first view under the content root, in screen order.
		ViewGroup buttons = menu.findViewById(android.R.id.content);
		buttons = (ViewGroup) buttons.getChildAt(0);
		assertEquals(7, buttons.getChildCount());

		Class<?>[] pickedOpens = { ScreenShapeType.class, ScreeShapeCropper.class, ScreenPhotoPaste.class };
		for (int button = 0; button < 3; button++) {
			buttons.getChildAt(button).performClick();
			Intent picker = shadow.getNextStartedActivityForResult().intent;
			assertEquals(PickerScreen.class.getName(), picker.getComponent().getClassName());
			// The picker's reply is faked with a "pathlist" array; the menu must pass its first
			// entry on as the opened screen's data.
			shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pathlist", new String[] { "/sdcard/a.png" }));
			Intent opened = shadow.getNextStartedActivity();
			assertEquals(pickedOpens[button].getName(), opened.getComponent().getClassName());
			assertEquals("/sdcard/a.png", opened.getData().toString());
		}

		buttons.getChildAt(3).performClick();
		assertEquals(ScreenBGCategory.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		for (int button = 4; button < 6; button++) {
			buttons.getChildAt(button).performClick();
			Intent list = shadow.getNextStartedActivity();
			assertEquals(ScreenPhotoList.class.getName(), list.getComponent().getClassName());
			// Button 4 lists Photos and button 5 lists Cropped, told apart only by the
			// isCroppedPhotos extra.
			assertEquals(button == 5, list.getBooleanExtra("isCroppedPhotos", false));
		}
		buttons.getChildAt(6).performClick();
		// The last button must open a URI with the "market" scheme.
		assertEquals("market", shadow.getNextStartedActivity().getData().getScheme());
	}
}
