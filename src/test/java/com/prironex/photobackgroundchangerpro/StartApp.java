/*
 * Runs one Robolectric test from a plain main method. The test finds the app's launcher activity
 * in the manifest and brings it through setup. It then draws the activity window's decor view into
 * an ARGB bitmap, writes that bitmap as a PNG under target and prints the file's path. The trace
 * of each failure goes to standard error, and the process exits with 0 only when the run
 * succeeded.
 */
package com.prironex.photobackgroundchangerpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the launcher activity under Robolectric and saves a screenshot PNG under target/. */
public class StartApp {
	public static void main(String[] args) {
		// Set before JUnitCore builds the Robolectric runner, so the runner sees it when it
		// starts.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(Run.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		// A nonzero status on any failure lets a calling script detect the failed run.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Run {
		@Test
		public void start() throws Exception {
			Context context = RuntimeEnvironment.getApplication();
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// A null intent means no activity in the manifest is a launcher, so this gives a clear
			// message instead of a NullPointerException on getComponent below.
			if (launch == null) throw new IllegalStateException("no launcher activity in manifest");
			Class<? extends Activity> cls =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() moves the activity through create, start, resume and visible, so the decor
			// view has a size before it is drawn.
			Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
			// Runs the main-looper tasks still pending so that posted work lands before the
			// drawing.
			shadowOf(Looper.getMainLooper()).idle();
			View decor = activity.getWindow().getDecorView();
			// createBitmap throws on a zero width or height, so this step needs the decor view to
			// have been laid out.
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			// The name comes from the activity class, for example MainActivity.png, and the path
			// is relative to the working directory.
			File out = new File("target", cls.getSimpleName() + ".png").getAbsoluteFile();
			out.getParentFile().mkdirs();
			try (FileOutputStream stream = new FileOutputStream(out)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			}
			System.out.println(out.getPath());
		}
	}
}
