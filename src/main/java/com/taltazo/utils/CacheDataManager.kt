/*
 * Measures and empties the app's internal and external cache folders, formatting the total size in
 * binary units.
 */
package com.taltazo.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal

/**
 * The app's cache: its internal and external cache folders.
 */
object CacheDataManager {

    fun getTotalCacheSize(context: Context): String =
        formatSize(cacheDirs(context).sumOf { folderSize(it) })

    fun clearAllCache(context: Context) {
        // Deletes everything each folder holds but keeps the folders themselves.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null when external storage is unavailable, so in that case it is
     * dropped.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()

    private fun formatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = BigDecimal(size)
        var unit = 0
        while (value >= BigDecimal(1024) && unit < units.size - 1) {
            // Dividing by 1024 always gives an exact result because 1024 is a power of two, so no
            // rounding mode is needed here.
            value = value.divide(BigDecimal(1024))
            unit++
        }
        // Bytes are shown as whole numbers and larger units with two decimals. For example, 1536
        // becomes 1.5 and then "1.50KB". Growth stops at GB, so 2 TiB shows as "2048.00GB".
        return value.setScale(if (unit == 0) 0 else 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
