// Stand-in for jaredrummler APKParser's ApkParser (not served): hands on to the served net.dongliu ApkFile for the manifest XML.
package com.jaredrummler.apkparser;

import com.jaredrummler.apkparser.model.AndroidManifest;

import java.io.File;
import java.io.IOException;

import net.dongliu.apk.parser.ApkFile;
import net.dongliu.apk.parser.bean.ApkMeta;

public class ApkParser {
    private final ApkFile apkFile;
    /** The parsed manifest, built by the caller from apkMeta and manifestXml. */
    public AndroidManifest androidManifest;
    /** The decoded AndroidManifest.xml text, set by parseManifestXml(). */
    public String manifestXml;
    /** The manifest's metadata, set by parseManifestXml(). */
    public ApkMeta apkMeta;

    /** Opens the APK file. */
    public static ApkParser create(File file) throws IOException {
        return new ApkParser(file);
    }

    private ApkParser(File apk) throws IOException {
        this.apkFile = new ApkFile(apk);
    }

    /** Decodes AndroidManifest.xml into manifestXml and apkMeta; nothing else is read after it, so the file is closed. */
    public void parseManifestXml() throws IOException {
        try {
            manifestXml = apkFile.getManifestXml();
            apkMeta = apkFile.getApkMeta();
        } finally {
            apkFile.close();
        }
    }
}
