// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.afree.chart.plot.Plot;
import org.afree.chart.title.TextTitle;
import org.afree.graphics.SolidColor;

public class AFreeChart {

	private TextTitle title;
	private final Plot plot;
	private SolidColor backgroundPaintType;
	private SolidColor borderPaintType;

	public AFreeChart(String title, Plot plot) {
		this.title = new TextTitle(title);
		this.plot = plot;
	}

	public TextTitle getTitle() {
		return title;
	}

	public void setTitle(TextTitle title) {
		this.title = title;
	}

	public Plot getPlot() {
		return plot;
	}

	public void setBackgroundPaintType(SolidColor paintType) {
		backgroundPaintType = paintType;
	}

	public void setBorderPaintType(SolidColor paintType) {
		borderPaintType = paintType;
	}

	/**
	 * Fills the area with the background colour (white when none is set) and writes the title
	 * centred at its top. The plot is not drawn.
	 */
	public void draw(Canvas canvas, RectF area) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(backgroundPaintType == null ? Color.WHITE : backgroundPaintType.getColor());
		canvas.drawRect(area, paint);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(title.getFont().getTypeface());
		paint.setTextSize(title.getFont().getSize());
		canvas.drawText(title.getText(), area.centerX(), area.top + paint.getTextSize(), paint);
	}
}
