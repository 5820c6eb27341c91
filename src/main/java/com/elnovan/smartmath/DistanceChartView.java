package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import java.text.NumberFormat;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartColor;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.axis.NumberTickUnit;
import org.afree.chart.labels.AbstractCategoryItemLabelGenerator;
import org.afree.chart.labels.XYItemLabelGenerator;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.xy.XYItemRenderer;
import org.afree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.afree.chart.title.TextTitle;
import org.afree.data.xy.XYDataset;
import org.afree.data.xy.XYSeries;
import org.afree.data.xy.XYSeriesCollection;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;
import org.afree.util.ShapeUtilities;

/**
 * Plots two points and the two legs of the right triangle whose hypotenuse joins them.
 */
@SuppressLint("ViewConstructor")
public class DistanceChartView extends DemoView {

    /**
     * Creates a new demo view.
     *
     * @param context
     *            the context.
     * @param aTitle
     *            the chart title.
     * @param aCoords
     *            the two points as x1, y1, x2, y2.
     */
    public DistanceChartView(Context context, String aTitle, double[] aCoords) {
        // aCoords must hold at least four values: x1, y1, x2, y2.
        super(context);
        AFreeChart chart = createChart(aTitle, aCoords);
        setChart(chart);
    }

    /**
     * @param aTitle
     *            the chart title.
     * @param aCoords
     *            the two points as x1, y1, x2, y2.
     * @return the distance chart.
     */
    private static AFreeChart createChart(String aTitle, double[] aCoords) {
        // create the series...
        XYSeries series = new XYSeries("distance");
        // create a dataset...
        XYSeriesCollection seriesCollection = new XYSeriesCollection();
        series.add(aCoords[0], aCoords[1]);
        series.add(aCoords[2], aCoords[3]);

        // Draw the two legs of a right triangle between the points.
        double cornerX, cornerY;
        // The right-angle corner takes the x of the higher point and the y of the other point. For
        // example, (1, 5) and (4, 2) give the corner (1, 2). With equal y values the corner falls
        // on the second point, so the second leg has zero length.
        if (aCoords[1] > aCoords[3]) {
            cornerX = aCoords[0];
            cornerY = aCoords[3];
        } else {
            cornerX = aCoords[2];
            cornerY = aCoords[1];
        }

        XYSeries series1 = new XYSeries("line1");
        series1.add(aCoords[0], aCoords[1]);
        series1.add(cornerX, cornerY);

        XYSeries series2 = new XYSeries("line2");
        series2.add(aCoords[2], aCoords[3]);
        series2.add(cornerX, cornerY);

        // The order of addition fixes the series indices: 0 is the two points, and 1 and 2 are the
        // legs. These indices match the shape and paint settings made on the renderer below.
        seriesCollection.addSeries(series);
        seriesCollection.addSeries(series1);
        seriesCollection.addSeries(series2);

        // create a chart...
        AFreeChart chart = ChartFactory.createXYLineChart(
                aTitle,
                "X-Axis",
                "Y-Axis",
                seriesCollection,
                PlotOrientation.VERTICAL,
                false, true,
                false);

        TextTitle title = new TextTitle(aTitle, Commons.FONT_GRAPH_BOLD);

        chart.setTitle(title);

        // chart background color to white
        chart.setBackgroundPaintType(new SolidColor(Color.parseColor("#FEFEFE")));

        // get a reference to the plot for further customisation...
        XYPlot plot = (XYPlot) chart.getPlot();

        plot.setDomainCrosshairVisible(true);
        plot.setDomainCrosshairLockedOnData(true);
        plot.setRangeCrosshairVisible(true);
        plot.setRangeCrosshairLockedOnData(true);

        plot.setDomainZeroBaselineVisible(true);
        plot.setRangeZeroBaselineVisible(true);
        plot.setWeight(20);

        // containing object to modify the X-axis settings
        NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
        // Both axes extend 2 units beyond the points. For example, x values of 1 and 4 give a
        // range from -1 to 6, marked every 0.5.
        domainAxis.setRange(Math.min(aCoords[0], aCoords[2]) - 2, Math.max(aCoords[0], aCoords[2]) + 2);
        domainAxis.setTickUnit(new NumberTickUnit(0.5));
        domainAxis.setLabelFont(Commons.FONT_GRAPH_NORMAL);

        // containing object to modify the Y-axis settings
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setRange(Math.min(aCoords[1], aCoords[3]) - 2, Math.max(aCoords[1], aCoords[3]) + 2);
        rangeAxis.setTickUnit(new NumberTickUnit(0.5));
        rangeAxis.setLabelFont(new Font(Typeface.DEFAULT, Typeface.NORMAL, 30));

        XYItemRenderer itemRenderer = plot.getRenderer();
        // Only series 0, the endpoints, gets shape 5 of the standard set, shifted by 2 on each
        // axis.
        itemRenderer.setSeriesShape(0, ShapeUtilities.createTranslatedShape(DefaultDrawingSupplier.createStandardSeriesShapes()[5], 2, 2));
        itemRenderer.setBasePaintType(new SolidColor(Commons.VERY_DARK_GREEN));
        itemRenderer.setSeriesPaintType(0, new SolidColor(Commons.VERY_DARK_GREEN));
        itemRenderer.setSeriesPaintType(1, new SolidColor(ChartColor.LIGHT_BLUE));
        itemRenderer.setSeriesPaintType(2, new SolidColor(ChartColor.LIGHT_BLUE));
        itemRenderer.setBaseStroke(2);

        // show a shape and a coordinate label at each point
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();

        renderer.setBaseShapesVisible(true);
        renderer.setBaseItemLabelsVisible(true);
        renderer.setBaseItemLabelGenerator(new CustomLabelGenerator());
        renderer.setBaseItemLabelFont(Commons.FONT_GRAPH_NORMAL);
        renderer.setBaseStroke(40f);

        return chart;
    }

    /**
     *
     * this class generates the label of the item ex: (3, 4)
     *
     */
    static class CustomLabelGenerator extends AbstractCategoryItemLabelGenerator implements XYItemLabelGenerator {

        public CustomLabelGenerator() {
            super("", NumberFormat.getInstance());
        }

        /**
         * Here "item" is the index of the point in the series. Each coordinate is passed through
         * Commons.formatIfInt, giving labels such as "(3, 4)".
         */
        @Override
        public String generateLabel(XYDataset dataset, int series, int item) {
            Number xvalue = dataset.getXValue(series, item);
            Number yvalue = dataset.getYValue(series, item);
            return "(" + Commons.formatIfInt(xvalue.doubleValue()) + ", " + Commons.formatIfInt(yvalue.doubleValue()) + ")";
        }

    }
}
