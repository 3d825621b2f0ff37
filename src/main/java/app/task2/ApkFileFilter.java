package app.task2;

import kotlin.io.FilesKt;

import java.io.File;

/**
 * Accepts visible directories and visible files with an app package or archive extension.
 */
public final class ApkFileFilter extends p.q.c.j_2 implements p.q.b.l_2<File, Boolean> {

    public static final ApkFileFilter instance = new ApkFileFilter();

    public ApkFileFilter() {
        super(1);
    }

    /**
     * Hidden names, those starting with ".", are rejected; otherwise directories pass so the user
     * can browse, and files pass when the extension matches, case-insensitively.
     */
    @Override
    public Object d(Object p1) {
        File file = (File) p1;
        String name = file.getName();
        return (!p.v.g.o(name, ".", false, 2) && (file.isDirectory() || p.v.g.b(FilesKt.getExtension(file), "apk", true) ||
                p.v.g.b(FilesKt.getExtension(file), "apks", true) || p.v.g.b(FilesKt.getExtension(file), "apkm", true)
                || p.v.g.b(FilesKt.getExtension(file), "xapk", true) || p.v.g.b(FilesKt.getExtension(file), "zip", true)
        ));
    }
}
