// Obfuscated name of jaredrummler APKParser's ApkParser (not served): hands on to the served net.dongliu ApkFile for the manifest XML.
package c.h.a;

import java.io.File;
import java.io.IOException;

import net.dongliu.apk.parser.ApkFile;
import net.dongliu.apk.parser.bean.ApkMeta;

public class a {
    private final ApkFile apkFile;
    /** The parsed manifest (androidManifest), built by the caller from h and g. */
    public c.h.a.c.b f;
    /** The decoded AndroidManifest.xml text (manifestXml), set by a(). */
    public String g;
    /** The manifest's metadata (apkMeta), set by a(). */
    public ApkMeta h;

    /** Opens the APK file. */
    public a(File apk) throws IOException {
        this.apkFile = new ApkFile(apk);
    }

    /** parseManifestXml(): decodes AndroidManifest.xml into g and h; nothing else is read after it, so the file is closed. */
    public void a() throws IOException {
        try {
            g = apkFile.getManifestXml();
            h = apkFile.getApkMeta();
        } finally {
            apkFile.close();
        }
    }
}
