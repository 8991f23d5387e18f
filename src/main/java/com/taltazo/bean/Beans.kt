/*
 * Extension helpers on LocalMedia that pick which file path to use and keep a remote URL in
 * customData.
 */
package com.taltazo.bean

import com.luck.picture.lib.entity.LocalMedia

/**
 * Prefers the compressed path, then the real path, and returns "" when both are null or empty.
 */
fun LocalMedia.getCurUsedPath(): String {
    if (!compressPath.isNullOrEmpty()) {
        return compressPath
    } else if (!realPath.isNullOrEmpty()) {
        return realPath
    } else {
        return ""
    }
}

val LocalMedia.isEmpty: Boolean
    get() = getCurUsedPath().isEmpty()

/**
 * Falls back to path when realPath is null or empty.
 */
val LocalMedia.remoteUrlKey: String
    get() = if (!realPath.isNullOrEmpty()) {
        realPath
    } else {
        path
    }

var LocalMedia.remoteUrl: String
    get() = if (customData == null) "" else this.customData
    set(value) {
        customData = value
    }
