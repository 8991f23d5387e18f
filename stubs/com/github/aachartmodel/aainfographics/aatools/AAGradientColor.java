// Stand-in for the AAChartCore chart renderer's AAGradientColor, written for this app (plain stand-in).
package com.github.aachartmodel.aainfographics.aatools;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AAGradientColor {

    private AAGradientColor() {
    }

    /** A gradient fill: its direction and the colours at its start (0) and end (1). */
    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor,
            String endColor) {
        Map<String, Object> gradient = new HashMap<>();
        gradient.put("direction", direction);
        gradient.put("stops", Arrays.asList(Arrays.asList(0, startColor), Arrays.asList(1, endColor)));
        return gradient;
    }
}
