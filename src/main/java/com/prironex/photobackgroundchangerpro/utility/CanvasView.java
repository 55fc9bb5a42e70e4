/*
 * Drawing canvas: onDraw paints the background scaled by ImageStore.fitMatrix, then every recorded
 * stroke in order, then the text image centred at its own size. Touches build the strokes: a down
 * starts a new path in the current colour, and every other event extends the latest path.
 */
package com.prironex.photobackgroundchangerpro.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prironex.photobackgroundchangerpro.ShapeData;

import java.util.ArrayList;

/**
 * The paste editor's canvas: the background fit to the view, the finger strokes over it, and one
 * text image in the centre.
 */
public class CanvasView extends View {
	private Bitmap background, textBitmap;
	/**
	 * Nothing in this class removes strokes, so drawing only adds to the list.
	 */
	private final ArrayList<ShapeData> strokes = new ArrayList<ShapeData>();
	private int drawColor = Color.RED;

	public CanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBGBitmap(Bitmap bitmap) {
		// No invalidate here; callers ask for the redraw themselves.
		background = bitmap;
	}

	public void setdarwcolor(int color) {
		// Only strokes started after this call use the new colour, since each stroke keeps its own
		// Paint.
		drawColor = color;
	}

	public void setTextBitmap(Bitmap bitmap) {
		textBitmap = bitmap;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (background != null) {
			canvas.drawBitmap(background, ImageStore.fitMatrix(background, this), new Paint(Paint.FILTER_BITMAP_FLAG));
		}
		for (ShapeData stroke : strokes) canvas.drawPath(stroke.getPath(), stroke.getPaint());
		// Drawn last, unscaled and in view pixels: a 300×100 text image on a 1080×1500 view lands
		// at (390, 700).
		if (textBitmap != null) canvas.drawBitmap(textBitmap, (getWidth() - textBitmap.getWidth()) / 2f, (getHeight() - textBitmap.getHeight()) / 2f, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// A fresh Paint per stroke, so a later colour change leaves old strokes as they were
			// drawn.
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeWidth(8);
			paint.setColor(drawColor);
			ShapeData stroke = new ShapeData();
			stroke.setPath(new Path());
			stroke.setPaint(paint);
			stroke.getPath().moveTo(event.getX(), event.getY());
			strokes.add(stroke);
		} else if (!strokes.isEmpty()) {
			strokes.get(strokes.size() - 1).getPath().lineTo(event.getX(), event.getY());
		}
		invalidate();
		// Returning true keeps the gesture's MOVE and UP events coming to this view.
		return true;
	}
}
