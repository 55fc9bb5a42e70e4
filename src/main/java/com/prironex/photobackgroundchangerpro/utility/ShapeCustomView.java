/*
 * Draws the photo through a shape mask. The shape bitmap is fit into the view, centred with its
 * aspect kept, and its on-screen box becomes shapeRect. The photo is drawn through photoMatrix,
 * which drags and pinches change. The DST_IN paint then keeps photo pixels only where the shape is
 * opaque. setShapeBitmap must run before setPhotoBitmap, because the photo's starting scale and
 * place come from shapeRect, and both need the view laid out, since fitMatrix reads its size.
 * getShapePhoto reuses onDraw on an offscreen canvas.
 */
package com.prironex.photobackgroundchangerpro.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows the photo inside a shape mask fit to the view; a drag moves the photo and a pinch scales
 * it.
 */
public class ShapeCustomView extends View {
	private Bitmap shape, photo;
	private final RectF shapeRect = new RectF();
	private final Matrix photoMatrix = new Matrix();
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public ShapeCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// DST_IN keeps what is already drawn (the photo) scaled by the mask's alpha, so the photo
		// is cleared wherever the shape is transparent.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scaling about the pinch focus keeps the point under the fingers in place while
				// the photo grows or shrinks.
				photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				invalidate();
				return true;
			}
		});
	}

	public void setShapeBitmap(Bitmap bitmap) {
		shape = bitmap;
		// Maps the shape's own bounds through the fit matrix. For example, a 100x100 shape in a
		// 400x200 view scales by 2, giving shapeRect (100, 0)-(300, 200).
		ImageStore.fitMatrix(shape, this).mapRect(shapeRect, new RectF(0, 0, shape.getWidth(), shape.getHeight()));
	}

	/**
	 * The photo starts centred on the shape, scaled to cover it.
	 */
	public void setPhotoBitmap(Bitmap bitmap) {
		photo = bitmap;
		// The larger ratio makes the photo cover the whole shape. For example, a 200x100 photo on
		// a 200x200 rect gives max(1, 2) = 2, so the photo is 400x200 and is shifted by (centerX -
		// 200, centerY - 100).
		float scale = Math.max(shapeRect.width() / photo.getWidth(), shapeRect.height() / photo.getHeight());
		photoMatrix.setScale(scale, scale);
		photoMatrix.postTranslate(shapeRect.centerX() - photo.getWidth() * scale / 2, shapeRect.centerY() - photo.getHeight() * scale / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (shape == null || photo == null) return;
		// The layer keeps DST_IN acting on the photo alone, not on whatever the canvas already
		// holds under shapeRect.
		canvas.saveLayer(shapeRect, null);
		canvas.drawBitmap(photo, photoMatrix, null);
		canvas.drawBitmap(shape, null, shapeRect, maskPaint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Only one-finger moves pan the photo; with two fingers down the scale detector handles
		// the gesture.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			invalidate();
		}
		// The last position is stored on every event, including the press, so the first move's
		// delta is measured from where the finger went down.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	/**
	 * The photo as placed, kept only inside the mask, at the mask's size on screen.
	 */
	public Bitmap getShapePhoto() {
		// The result has the mask's on-screen size, rounded to whole pixels.
		Bitmap result = Bitmap.createBitmap(Math.round(shapeRect.width()), Math.round(shapeRect.height()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		// Shifts the canvas so shapeRect's top-left corner lands at (0, 0) of the result.
		canvas.translate(-shapeRect.left, -shapeRect.top);
		onDraw(canvas);
		return result;
	}
}
