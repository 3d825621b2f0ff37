/*
 * Filters a file listing down to names not starting with a dot. Directories pass; files pass only
 * with extension apk, apks, apkm, xapk or zip, compared case-insensitively.
 */
package app.task2;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Accepts visible directories and visible files with an app package or archive extension.
 */
public final class ApkFileFilter extends Lambda<Boolean> implements Function1<File, Boolean> {

    public static final ApkFileFilter instance = new ApkFileFilter();

    public ApkFileFilter() {
        // Arity 1, matching Kotlin's Lambda base for a one-argument function.
        super(1);
    }

    @Override
    public Boolean invoke(File file) {
        String name = file.getName();
        // For example, "Base.APK" passes, while ".cache", "notes.txt" and "README" fail, since a
        // file with no extension has an empty extension.
        return (!StringsKt.startsWith(name, ".", false) && (file.isDirectory() || StringsKt.equals(FilesKt.getExtension(file), "apk", true) ||
                StringsKt.equals(FilesKt.getExtension(file), "apks", true) || StringsKt.equals(FilesKt.getExtension(file), "apkm", true)
                || StringsKt.equals(FilesKt.getExtension(file), "xapk", true) || StringsKt.equals(FilesKt.getExtension(file), "zip", true)
        ));
    }
}
