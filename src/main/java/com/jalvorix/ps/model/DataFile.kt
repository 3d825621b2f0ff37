package com.jalvorix.ps.model

/**
 * One file of an installed package: an apk or other file of its install folder, or an obb file.
 * Only the base file starts selected for export.
 */
data class DataFile(
    val type: String,
    val name: String,
    val fullName: String,
    val size: Long,
    val isBaseFile: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; a copy
     * starts from isBaseFile again.
     */
    var selected: Boolean = isBaseFile

    companion object {
        val TYPE_APK = "TYPE_APK"
        val TYPE_OBB = "TYPE_OBB"
        val TYPE_ETC = "TYPE_ETC"
    }
}
