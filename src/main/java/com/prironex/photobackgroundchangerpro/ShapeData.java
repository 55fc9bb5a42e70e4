/*
 * Plain holder that pairs a Path with the Paint used to draw it. Both stay null until set.
 */
package com.prironex.photobackgroundchangerpro;

import android.graphics.Paint;
import android.graphics.Path;

public class ShapeData {

	private Path path;
	private Paint paint;
	
	public Path getPath() {
		return path;
	}
	public void setPath(Path path) {
		this.path = path;
	}
	public Paint getPaint() {
		return paint;
	}
	public void setPaint(Paint paint) {
		this.paint = paint;
	}
	

}
