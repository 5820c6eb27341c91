// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.plot;

import java.util.HashMap;
import java.util.Map;

import org.afree.chart.labels.StandardPieSectionLabelGenerator;
import org.afree.data.general.PieDataset;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;

/**
 * Each setter here only stores its value. In the library, each change also fires a change event to
 * the chart.
 */
public class PiePlot extends Plot {

	private final PieDataset dataset;
	private Font labelFont;
	private String noDataMessage;
	private boolean circular;
	private double labelGap;
	private final Map<Comparable<?>, Double> explodePercents = new HashMap<>();
	private final Map<Comparable<?>, SolidColor> sectionPaintTypes = new HashMap<>();
	private StandardPieSectionLabelGenerator labelGenerator;
	private StandardPieSectionLabelGenerator legendLabelGenerator;

	public PiePlot(PieDataset dataset) {
		this.dataset = dataset;
	}

	public PieDataset getDataset() {
		return dataset;
	}

	public void setLabelFont(Font font) {
		labelFont = font;
	}

	public void setNoDataMessage(String message) {
		noDataMessage = message;
	}

	public void setCircular(boolean circular) {
		this.circular = circular;
	}

	public void setLabelGap(double gap) {
		labelGap = gap;
	}

	public void setExplodePercent(Comparable<?> key, double percent) {
		explodePercents.put(key, percent);
	}

	public void setSectionPaintType(Comparable<?> key, SolidColor paintType) {
		sectionPaintTypes.put(key, paintType);
	}

	public void setLabelGenerator(StandardPieSectionLabelGenerator generator) {
		labelGenerator = generator;
	}

	public void setLegendLabelGenerator(StandardPieSectionLabelGenerator generator) {
		legendLabelGenerator = generator;
	}
}
