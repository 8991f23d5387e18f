// Stand-in for the Baidu map SDK's BaiduMapSDKException, written for this app (plain stand-in; no map SDK).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
