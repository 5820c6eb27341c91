// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.plot;

import java.util.HashMap;
import java.util.Map;

import org.afree.chart.axis.Axis;
import org.afree.chart.renderer.xy.XYItemRenderer;
import org.afree.data.xy.XYDataset;

/**
 * Holds datasets and renderers by index; the ones without an index are index 0.
 */
public class XYPlot extends Plot {

	private final Map<Integer, XYDataset> datasets = new HashMap<>();
	private final Map<Integer, XYItemRenderer> renderers = new HashMap<>();
	private final Axis domainAxis;
	private final Axis rangeAxis;
	private boolean domainCrosshairVisible;
	private boolean domainCrosshairLockedOnData;
	private boolean rangeCrosshairVisible;
	private boolean rangeCrosshairLockedOnData;
	private boolean domainZeroBaselineVisible;
	private boolean rangeZeroBaselineVisible;
	private int weight;
	private DatasetRenderingOrder datasetRenderingOrder;
	private PlotOrientation orientation;

	/**
	 * The axes and renderer are only stored. The library's plot sets itself on them and listens to
	 * their changes.
	 */
	public XYPlot(XYDataset dataset, Axis domainAxis, Axis rangeAxis, XYItemRenderer renderer) {
		datasets.put(0, dataset);
		renderers.put(0, renderer);
		this.domainAxis = domainAxis;
		this.rangeAxis = rangeAxis;
	}

	public XYDataset getDataset() {
		return getDataset(0);
	}

	public XYDataset getDataset(int index) {
		return datasets.get(index);
	}

	public void setDataset(int index, XYDataset dataset) {
		datasets.put(index, dataset);
	}

	public XYItemRenderer getRenderer() {
		return getRenderer(0);
	}

	public XYItemRenderer getRenderer(int index) {
		return renderers.get(index);
	}

	public void setRenderer(XYItemRenderer renderer) {
		setRenderer(0, renderer);
	}

	public void setRenderer(int index, XYItemRenderer renderer) {
		renderers.put(index, renderer);
	}

	public Axis getDomainAxis() {
		return domainAxis;
	}

	public Axis getRangeAxis() {
		return rangeAxis;
	}

	public void setDomainCrosshairVisible(boolean visible) {
		domainCrosshairVisible = visible;
	}

	public void setDomainCrosshairLockedOnData(boolean locked) {
		domainCrosshairLockedOnData = locked;
	}

	public void setRangeCrosshairVisible(boolean visible) {
		rangeCrosshairVisible = visible;
	}

	public void setRangeCrosshairLockedOnData(boolean locked) {
		rangeCrosshairLockedOnData = locked;
	}

	public void setDomainZeroBaselineVisible(boolean visible) {
		domainZeroBaselineVisible = visible;
	}

	public void setRangeZeroBaselineVisible(boolean visible) {
		rangeZeroBaselineVisible = visible;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void setDatasetRenderingOrder(DatasetRenderingOrder order) {
		datasetRenderingOrder = order;
	}

	/**
	 * Null is stored as given here, while the library rejects a null orientation with an
	 * IllegalArgumentException.
	 */
	public void setOrientation(PlotOrientation orientation) {
		this.orientation = orientation;
	}
}
