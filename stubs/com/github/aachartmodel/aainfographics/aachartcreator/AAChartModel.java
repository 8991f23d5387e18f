// Stand-in for the AAChartCore chart renderer's AAChartModel, written for this app (plain stand-in).
package com.github.aachartmodel.aainfographics.aachartcreator;

/** A chart's settings; each setter keeps its value and returns the model. */
public class AAChartModel {

    public AAChartType chartType;
    public String[] categories;
    public Number markerRadius;
    public AAChartSymbolStyleType markerSymbolStyle;
    public AAChartSymbolType markerSymbol;
    public Number yAxisLineWidth;
    public String yAxisTitle;
    public Number yAxisGridLineWidth;
    public Boolean xAxisVisible;
    public Number xAxisGridLineWidth;
    public Boolean xAxisReversed;
    public Boolean legendEnabled;
    public AASeriesElement[] series;

    public AAChartModel chartType(AAChartType value) {
        chartType = value;
        return this;
    }

    public AAChartModel categories(String[] value) {
        categories = value;
        return this;
    }

    public AAChartModel markerRadius(Number value) {
        markerRadius = value;
        return this;
    }

    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType value) {
        markerSymbolStyle = value;
        return this;
    }

    public AAChartModel markerSymbol(AAChartSymbolType value) {
        markerSymbol = value;
        return this;
    }

    public AAChartModel yAxisLineWidth(Number value) {
        yAxisLineWidth = value;
        return this;
    }

    public AAChartModel yAxisTitle(String value) {
        yAxisTitle = value;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number value) {
        yAxisGridLineWidth = value;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean value) {
        xAxisVisible = value;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Number value) {
        xAxisGridLineWidth = value;
        return this;
    }

    public AAChartModel xAxisReversed(Boolean value) {
        xAxisReversed = value;
        return this;
    }

    public AAChartModel legendEnabled(Boolean value) {
        legendEnabled = value;
        return this;
    }

    public AAChartModel series(AASeriesElement[] value) {
        series = value;
        return this;
    }
}
