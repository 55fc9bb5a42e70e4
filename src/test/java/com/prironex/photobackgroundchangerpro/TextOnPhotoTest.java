/*
 * Drives the TextOnPhoto activity under Robolectric through its text controls and checks the
 * preview view, the result code and the saved image. Before each test,
 * ScreenPhotoPaste.sharedBitmap is set to a 50x50 bitmap, because with it null the activity
 * finishes during setup, as the last test shows. SamplePhotos.idle is called after changes and
 * after saving, so that queued work completes before results are read.
 */
package com.prironex.photobackgroundchangerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextOnPhotoTest {

	@Before
	public void setUp() {
		SamplePhotos.runTasksInline();
		ScreenPhotoPaste.sharedBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void savesTheStyledTextAsAnImageAtTextPath() {
		TextOnPhoto photo = Robolectric.setupActivity(TextOnPhoto.class);
		// Setup is expected to show the font loading failure toast before any other interaction.
		assertEquals("Unable to load fonts...", ShadowToast.getTextOfLatestToast());
		((EditText) photo.findViewById(R.id.editpreview)).setText("Hello");
		assertEquals("Hello", photo.previewText.getText().toString());
		photo.findViewById(R.id.tv_color).performClick();
		// Calls onOk directly with a null first argument and Color.RED, which selects red without
		// driving the colour picker.
		new ColorChangeListener(photo).onOk(null, Color.RED);
		((SeekBar) photo.findViewById(R.id.seekbarfontsize)).setProgress(60);
		// A font size progress of 60 is expected to give a text size of 60, within 0.1.
		assertEquals(60, photo.previewText.getTextSize(), 0.1);
		photo.findViewById(R.id.tv_done).performClick();
		// Done is expected to reveal the opacity controls.
		assertEquals(View.VISIBLE, photo.findViewById(R.id.layout_opacity).getVisibility());
		((SeekBar) photo.findViewById(R.id.seekbaropacity)).setProgress(128);
		SamplePhotos.idle();
		photo.onSave(null);
		SamplePhotos.idle();

		assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
		Bitmap text = BitmapFactory.decodeFile(shadowOf(photo).getResultIntent().getStringExtra("text_path"));
		// strongest starts at 0, which is fully transparent, so the scan ends holding the most
		// opaque pixel in the saved image.
		int strongest = 0;
		for (int x = 0; x < text.getWidth(); x++) {
			for (int y = 0; y < text.getHeight(); y++) {
				if (Color.alpha(text.getPixel(x, y)) > Color.alpha(strongest)) strongest = text.getPixel(x, y);
			}
		}
		// An opacity progress of 128 should yield an alpha near 128, and the tolerance of 2 allows
		// for rounding. Full red with no blue confirms the chosen colour.
		assertEquals(128, Color.alpha(strongest), 2);
		assertEquals(255, Color.red(strongest));
		assertEquals(0, Color.blue(strongest));
	}

	@Test
	public void strikeReplacesTheFlagsAndNormalClearsThem() {
		TextOnPhoto photo = Robolectric.setupActivity(TextOnPhoto.class);
		// Sets a single font file so that the style buttons have a typeface to work with.
		photo.fontFiles = new File[] { new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf") };
		photo.findViewById(R.id.tv_underline).performClick();
		photo.findViewById(R.id.tv_strike).performClick();
		// Underline followed by strike leaves exactly STRIKE_THRU_TEXT_FLAG, so strike replaces
		// the underline flag rather than adding to it.
		assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, photo.previewText.getPaintFlags());
		photo.findViewById(R.id.tv_bold).performClick();
		assertEquals(Typeface.BOLD, photo.previewText.getTypeface().getStyle());
		photo.findViewById(R.id.tv_normal).performClick();
		// Normal clears all paint flags and resets the typeface style.
		assertEquals(0, photo.previewText.getPaintFlags());
		assertEquals(Typeface.NORMAL, photo.previewText.getTypeface().getStyle());
	}

	@Test
	public void closesWithoutAPhotoAndCancelsOnBack() {
		TextOnPhoto photo = Robolectric.setupActivity(TextOnPhoto.class);
		photo.onBackPressed();
		assertTrue(photo.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(photo).getResultCode());
		// With no shared bitmap, a newly set up activity is expected to finish straight away.
		ScreenPhotoPaste.sharedBitmap = null;
		assertTrue(Robolectric.setupActivity(TextOnPhoto.class).isFinishing());
	}
}
