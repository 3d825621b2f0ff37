package com.jalvorix.ps.model

/**
 * One installed package, as stored in the Apk table (packageName is the key). The property
 * names are the table's column names.
 */
data class Apk(
    val packageName: String,
    val applicationName: String?,
    val versionName: String?,
    val versionCode: Long,
    val targetSdkVersion: Int,
    val minSdkVersion: Int,
    val uid: Int,
    val description: String?,
    val apkDirectory: String,
    val dataDirectory: String?,
    val apkSize: Long,
    val firstInstallTime: Long?,
    val lastUpdateTime: Long?,
    val isSystemApp: Boolean,
    val enabled: Boolean,
    val installSource: String
)
