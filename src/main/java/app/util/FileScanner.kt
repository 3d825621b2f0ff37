package app.util

import android.os.Environment
import java.io.File

/**
 * File lookups for an installed package: the byte size of its folders, the files of its install
 * folder and its obb folder on external storage.
 */
object FileScanner {

    /** Total bytes of the file or folder at path, counting every file below it; 0 if it is missing. */
    fun calcApkDataSize(path: String): Long {
        val root = File(path)
        if (!root.exists()) {
            return 0L
        }
        // The walk includes root itself, so a plain file gives its own length; folders add
        // nothing. Example: a.apk of 10 bytes and lib/b.so of 5 give 15.
        return root.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /**
     * Paths of the files directly in dir, sorted by name; with ext only those whose extension is
     * ext (any case). A missing or unreadable folder gives an empty list.
     */
    fun scanFiles(dir: File, ext: String?): List<String> {
        // listFiles returns null when dir is missing, not a folder or unreadable.
        val files = dir.listFiles() ?: return emptyList()
        return files
            .filter { it.isFile && (ext == null || it.extension.equals(ext, ignoreCase = true)) }
            .map { it.path }
            .sorted()
    }

    /** The package's obb folder, Android/obb/<packageName> on external storage. */
    fun getObbDir(packageName: String): File =
        File(Environment.getExternalStorageDirectory(), "Android/obb/$packageName")
}
