// Stand-in for the AAChartCore chart renderer's AALinearGradientDirection, written for this app (plain stand-in).
package com.github.aachartmodel.aainfographics.aatools;

public enum AALinearGradientDirection {
    ToBottom
}
