package com.prironex.photobackgroundchangerpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prironex.photobackgroundchangerpro.utility.ImageStore;

/**
 * Shows ImageStore.loadedBitmap centred on a coloured frame, fit to the view.
 */
public class Border_Maker_View extends View {
	private int border = 30, corner = 20, blurRadius, color = Color.WHITE;
	private boolean featherMode;
	private Bitmap framed;

	public Border_Maker_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBorder(int border) {
		this.border = border;
		redraw();
	}

	public void setCorner(int corner) {
		this.corner = corner;
		redraw();
	}

	public void setColor(int color) {
		this.color = color;
		redraw();
	}

	public void setblurradius(int radius) {
		blurRadius = radius;
		redraw();
	}

	public void setFeatherMode(boolean featherMode) {
		this.featherMode = featherMode;
		redraw();
	}

	private void redraw() {
		releaseResources();
		invalidate();
	}

	/**
	 * The image centred on a frame border pixels wider each side: an oval for a circle cut-out,
	 * else a rectangle rounded by the corner radius; in feather mode the frame's edge is blurred.
	 */
	public Bitmap getBluredPhoto() {
		Bitmap photo = ImageStore.loadedBitmap;
		Bitmap frame = Bitmap.createBitmap(photo.getWidth() + 2 * border, photo.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		// A feathered frame is drawn inside the blur radius, so that its edge can fade out.
		int inset = featherMode ? Math.min(blurRadius, border) : 0;
		RectF bounds = new RectF(inset, inset, frame.getWidth() - inset, frame.getHeight() - inset);
		Canvas canvas = new Canvas(frame);
		if (ImageStore.shapeType == 3) canvas.drawOval(bounds, paint);
		else canvas.drawRoundRect(bounds, corner, corner, paint);
		if (featherMode) {
			Bitmap blurred = ImageStore.blur(frame, blurRadius);
			frame.recycle();
			frame = blurred;
			canvas = new Canvas(frame);
		}
		canvas.drawBitmap(photo, border, border, null);
		return frame;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (ImageStore.loadedBitmap == null) return;
		if (framed == null) framed = getBluredPhoto();
		canvas.drawBitmap(framed, ImageStore.fitMatrix(framed, this), new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void releaseResources() {
		ImageStore.releaseBitmap(framed);
		framed = null;
	}
}
