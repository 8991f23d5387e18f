// Stand-in for the AAChartCore chart renderer's AAChartView, written for this app (plain stand-in; no renderer).
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Keeps the chart model it is given, drawing nothing. */
public class AAChartView extends View {

    private AAChartModel chartModel;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        chartModel = model;
        invalidate();
    }

    /** The model last drawn, or null. */
    public AAChartModel getChartModel() {
        return chartModel;
    }
}
