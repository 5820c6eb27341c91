package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import org.afree.chart.AFreeChart;

/**
 * Base of the chart views: draws its chart over the whole view.
 */
public class DemoView extends View {

	private AFreeChart chart;

	public DemoView(Context context) {
		super(context);
	}

	public AFreeChart getChart() {
		return chart;
	}

	public void setChart(AFreeChart chart) {
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		chart.draw(canvas, new RectF(0, 0, getWidth(), getHeight()));
	}
}
