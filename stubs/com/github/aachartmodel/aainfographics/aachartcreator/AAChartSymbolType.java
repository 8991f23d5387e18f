// Stand-in for the AAChartCore chart renderer's AAChartSymbolType, written for this app (plain stand-in).
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolType {
    Circle
}
