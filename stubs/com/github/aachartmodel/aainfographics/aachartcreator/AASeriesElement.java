// Stand-in for the AAChartCore chart renderer's AASeriesElement, written for this app (plain stand-in).
package com.github.aachartmodel.aainfographics.aachartcreator;

/** One data series; each setter keeps its value and returns the element. */
public class AASeriesElement {

    public String name;
    public Number lineWidth;
    public Object color;
    public Object fillColor;
    public Object[] data;

    public AASeriesElement name(String value) {
        name = value;
        return this;
    }

    public AASeriesElement lineWidth(Number value) {
        lineWidth = value;
        return this;
    }

    public AASeriesElement color(Object value) {
        color = value;
        return this;
    }

    public AASeriesElement fillColor(Object value) {
        fillColor = value;
        return this;
    }

    public AASeriesElement data(Object[] value) {
        data = value;
        return this;
    }
}
