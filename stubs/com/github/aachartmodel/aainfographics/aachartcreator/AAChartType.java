// Stand-in for the AAChartCore chart renderer's AAChartType, written for this app (plain stand-in).
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Areaspline
}
