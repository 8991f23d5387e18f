// Stand-in for the Baidu map SDK's SDKInitializer, written for this app (plain stand-in; no map SDK).
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public final class SDKInitializer {

    private static boolean agreePrivacy;

    private SDKInitializer() {
    }

    /** Records whether the user agreed to the privacy policy. */
    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Initializes the map SDK; refused until the privacy policy is agreed. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("privacy policy not agreed: call setAgreePrivacy first");
        }
    }
}
