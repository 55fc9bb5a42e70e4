/*
 * Selection view: the image is drawn through imageMatrix, the fit from ImageStore.fitMatrix, which
 * is redone on every size change. Touches build the selection path in view coordinates. onDraw
 * dims the whole image by blend, redraws it at full alpha clipped to the selection, and outlines
 * the selection in yellow. getCroppedBitmap maps the selection back through the inverse matrix to
 * cut the source bitmap.
 */
package com.prironex.photobackgroundchangerpro.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the image fit to the view and lets the finger select a part of it: a free path, a
 * rectangle or a circle, as ImageStore.shapeType says.
 */
public class FreeHandCropperView extends View {
	private Bitmap image;
	/**
	 * Maps image pixels to view pixels; getCroppedBitmap inverts it to go the other way.
	 */
	private final Matrix imageMatrix = new Matrix();
	private final Path selection = new Path();
	/**
	 * Touch-down point, one corner of the box for the rectangle or circle.
	 */
	private float startX, startY;
	private int blend = 50;
	private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FreeHandCropperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(Color.YELLOW);
	}

	public void setImageBitmap(Bitmap bitmap) {
		image = bitmap;
		fitImage();
		// Reset after the new fit, so an old selection made in view coordinates does not carry
		// over to a new image.
		reset();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Refitted when the view is laid out or resized; an existing selection is not moved with
		// it.
		fitImage();
	}

	private void fitImage() {
		if (image != null) imageMatrix.set(ImageStore.fitMatrix(image, this));
	}

	/**
	 * How strongly the image outside the selection shows, 0 to 100.
	 */
	public void setBlend(int blend) {
		this.blend = blend;
		invalidate();
	}

	public void reset() {
		selection.reset();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (image == null) return;
		// With a selection, blend 50 gives alpha 50*255/100 = 127 outside it; with none, the image
		// shows fully.
		imagePaint.setAlpha(selection.isEmpty() ? 255 : blend * 255 / 100);
		canvas.drawBitmap(image, imageMatrix, imagePaint);
		if (selection.isEmpty()) return;
		// save/restore limits the clip to the second draw, so the outline drawn after it is not
		// clipped.
		canvas.save();
		canvas.clipPath(selection);
		imagePaint.setAlpha(255);
		canvas.drawBitmap(image, imageMatrix, imagePaint);
		canvas.restore();
		canvas.drawPath(selection, outlinePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			selection.reset();
			startX = x;
			startY = y;
			// Free hand starts its path at the touch point; box shapes only record the corner and
			// are built on later moves.
			if (ImageStore.shapeType == 1) selection.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if (ImageStore.shapeType == 1) {
				selection.lineTo(x, y);
				// Closing joins the last point to the first, so the cut area is the enclosed loop.
				if (event.getActionMasked() == MotionEvent.ACTION_UP) selection.close();
			} else {
				// Box shapes are rebuilt on each event from the start point to the finger, with
				// min/max so that dragging up or left works: start (200,300) and finger (100,400)
				// give the box 100,300 to 200,400.
				selection.reset();
				RectF box = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
				if (ImageStore.shapeType == 3) selection.addOval(box, Path.Direction.CW);
				else selection.addRect(box, Path.Direction.CW);
			}
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * The image inside the selection, transparent outside it, cut to the selection's bounds in
	 * image pixels; the whole image when nothing is selected.
	 */
	public Bitmap getCroppedBitmap() {
		Matrix toImage = new Matrix();
		imageMatrix.invert(toImage);
		Path imagePath = new Path();
		// The selection moves into image pixels: with a fit scale of 0.5 and no offset, view point
		// (100,50) becomes image point (200,100).
		selection.transform(toImage, imagePath);
		RectF bounds = new RectF();
		imagePath.computeBounds(bounds, true);
		Rect cut = new Rect();
		// roundOut grows the float bounds to whole pixels, so the shape's edge pixels are kept.
		bounds.roundOut(cut);
		// intersect clips the box to the image and returns false when they do not overlap, such as
		// a selection drawn only in the letterbox; then, as with no selection, the whole image is
		// returned.
		if (selection.isEmpty() || !cut.intersect(0, 0, image.getWidth(), image.getHeight())) return image;
		Bitmap cropped = Bitmap.createBitmap(cut.width(), cut.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(cropped);
		// Shifting by the cut's corner puts the box's top-left at the bitmap origin; the clip then
		// leaves pixels outside the path transparent.
		canvas.translate(-cut.left, -cut.top);
		canvas.clipPath(imagePath);
		canvas.drawBitmap(image, 0, 0, null);
		return cropped;
	}
}
