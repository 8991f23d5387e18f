/*
 * Wraps the version_info object, which is nullable, so callers must check it.
 */
package com.taltazo.bean

data class VersionInfoRoot(
        val version_info: VersionInfo?
)
