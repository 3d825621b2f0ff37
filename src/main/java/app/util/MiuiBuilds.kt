package app.util

import android.os.Build

/** MIUI builds below 20.2.20 that are known to install without the optimization problem. */
private val unaffectedMiuiBuilds = emptySet<String>()

/**
 * Matches the build's incremental version exactly; with no builds listed, this is false on every
 * device.
 */
fun isUnaffectedMiuiBuild(): Boolean = Build.VERSION.INCREMENTAL in unaffectedMiuiBuilds

/** "20.2.20" gives [20, 2, 20]; the digits of each dot-separated part make its number, 0 if none. */
fun String.parseVersion(): List<Int> = split('.').map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
