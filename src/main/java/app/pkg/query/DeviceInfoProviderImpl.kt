/*
 * Gathers details about installed packages for ApkQuery by reading package manager records, the
 * APK files on disk and the package's signing certificate. buildApk turns one PackageInfo into an
 * Apk and is shared by getAllApks and getApk. Each detail method looks the package up again by
 * name and uses its sourceDir, either to parse the manifest with ApkParser or to list the files
 * beside it. Some methods swallow exceptions and return null or a partial list. getManifestXml,
 * getPermissions, getIntentFilters and getCertificate let a failed package lookup propagate to the
 * caller.
 */
package app.pkg.query

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import app.util.FileScanner
import com.jalvorix.ps.model.Apk
import com.jalvorix.ps.model.ApkDetails
import com.jalvorix.ps.model.DataFile
import com.jaredrummler.apkparser.ApkParser
import com.jaredrummler.apkparser.model.AndroidComponent
import com.jaredrummler.apkparser.model.AndroidManifest
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern
import javax.security.auth.x500.X500Principal
import timber.log.Timber

class DeviceInfoProviderImpl(
    private val context: Context,
) : ApkQuery {

    /**
     * Builds one Apk from a package record. Any exception while reading its fields is printed and
     * yields null, so callers can skip that package. versionCode uses the 64-bit longVersionCode
     * from API 28 and the int versionCode before it. minSdkVersion is read only from API 24, so
     * older devices report 0.
     */
    fun buildApk(pkg: PackageInfo): Apk? {
        return try {
            // Install and update times of 0 or less become null, and a missing installer name
            // becomes an empty string.
            Apk(
                packageName = pkg.packageName,
                applicationName = pkg.applicationInfo.loadLabel(context.packageManager)?.toString(),
                versionName = pkg.versionName,
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkg.longVersionCode else pkg.versionCode.toLong(),
                targetSdkVersion = pkg.applicationInfo.targetSdkVersion,
                minSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) pkg.applicationInfo.minSdkVersion else 0,
                uid = pkg.applicationInfo.uid,
                description = pkg.applicationInfo.loadDescription(context.packageManager)?.toString(),
                apkDirectory = File(pkg.applicationInfo.sourceDir).parentFile.toString(),
                dataDirectory = pkg.applicationInfo.dataDir,
                // Size of the install folder plus the app's obb folder
                apkSize = FileScanner.calcApkDataSize(File(pkg.applicationInfo.sourceDir).parentFile.toString()) +
                    FileScanner.calcApkDataSize(File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg.packageName).toString()),
                firstInstallTime = if (pkg.firstInstallTime > 0) pkg.firstInstallTime else null,
                lastUpdateTime = if (pkg.lastUpdateTime > 0) pkg.lastUpdateTime else null,
                isSystemApp = pkg.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                enabled = pkg.applicationInfo.enabled,
                installSource = context.packageManager.getInstallerPackageName(pkg.packageName) ?: "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Requests metadata for each installed package and drops those buildApk could not convert, so
     * the result can be shorter than the installed list.
     */
    override fun getAllApks(): List<Apk> {
        val packages = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        return packages.mapNotNull { buildApk(it) }.toList()
    }

    /**
     * Returns null without logging when the package is not found or its icon cannot be loaded.
     */
    override fun loadIcon(packageName: String): Drawable? {
        return try {
            context.packageManager
                .getPackageInfo(packageName, 0)
                .applicationInfo
                .loadIcon(context.packageManager)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * A missing package and a failed build both give null.
     */
    override fun getApk(packageName: String): Apk? {
        return try {
            val pkg = context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            buildApk(pkg)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Parses the installed APK at sourceDir. A missing package throws rather than returning an
     * empty string.
     */
    override fun getManifestXml(packageName: String): String {
        val applicationInfo = context.packageManager.getPackageInfo(packageName, 0).applicationInfo
        val apkFile = ApkParser.create(File(applicationInfo.sourceDir))
        // The manifest XML is parsed on first access
        if (apkFile.manifestXml == null) {
            apkFile.parseManifestXml()
        }
        return apkFile.manifestXml
    }

    /**
     * Pairs each requested permission with its granted state, read from the flag at the same index
     * in requestedPermissionsFlags. A package that requests nothing yields an empty list.
     */
    override fun getPermissions(packageName: String): List<ApkDetails.Permission> {
        val packageInfo =
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

        val permissions = packageInfo.requestedPermissions
        return if (permissions != null) {
            val grantedFlags = packageInfo.requestedPermissionsFlags
            permissions.indices.asSequence().map { i ->
                val name = permissions[i]
                // Only the REQUESTED_PERMISSION_GRANTED bit matters, so flags carrying that bit
                // alongside others still count as granted.
                val granted = (grantedFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
                // A permission that getPermissionInfo cannot resolve is still listed, with only
                // its name and granted state.
                try {
                    val permissionInfo = context.packageManager.getPermissionInfo(name, PackageManager.GET_META_DATA)
                    ApkDetails.Permission(
                        name = name,
                        group = permissionInfo.group,
                        level = permissionInfo.protectionLevel,
                        isGranted = granted,
                    )
                } catch (e: Exception) {
                    ApkDetails.Permission(name, isGranted = granted)
                }
            }.toList()
        } else {
            emptyList()
        }
    }

    /**
     * Lists files in the APK's install folder, then the package's obb files. A failure before the
     * folder scan returns an empty list, while a later failure returns whatever was gathered so
     * far.
     */
    override fun getDataFiles(packageName: String): List<DataFile> {
        val dataFiles = LinkedList<DataFile>()
        val files: List<String>
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0).applicationInfo
            val apkDir = File(info.sourceDir).parentFile.toString()
            files = FileScanner.scanFiles(File(apkDir), null)
        } catch (e: Exception) {
            e.printStackTrace()
            return dataFiles
        }

        try {
            for (path in files) {
                val file = File(path)
                // An .apk file is marked main when it is named base in any case, or when it is the
                // only file found in the folder. For example, files [base.apk, split_en.apk] mark
                // only base.apk.
                val dataFile = if ("apk".equals(file.extension, true)) {
                    val base = "base".equals(file.nameWithoutExtension, true)
                    DataFile(
                        DataFile.TYPE_APK,
                        file.name,
                        path,
                        file.length(),
                        files.size == 1 || base
                    )
                } else {
                    DataFile(DataFile.TYPE_ETC, file.name, path, file.length())
                }
                dataFiles.add(dataFile)
            }
            // Only install-folder files are sorted by name; obb entries added afterwards stay
            // after them in scan order.
            if (dataFiles.size > 1) {
                dataFiles.sortWith(NameComparator())
            }
            val obbs: List<String> =
                FileScanner.scanFiles(FileScanner.getObbDir(packageName), "obb")

            for (path in obbs) {
                val file = File(path)
                dataFiles.add(DataFile(DataFile.TYPE_OBB, file.name, path, file.length()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataFiles
    }

    /**
     * Collects each intent action declared by activities, services, receivers and providers in the
     * APK manifest. The LinkedHashSet removes duplicates while keeping first-seen order. A parse
     * failure is logged, and the actions gathered before it are still returned.
     */
    override fun getIntentFilters(packageName: String): List<ApkDetails.IntentFilter> {
        val applicationInfo = context.packageManager.getPackageInfo(packageName, 0).applicationInfo
        return LinkedHashSet<String>().apply {
            val analyzer = ApkParser.create(File(applicationInfo.sourceDir))
            try {
                // The parsed manifest is built on first access
                if (analyzer.androidManifest == null) {
                    // The XML is parsed only when neither metadata nor XML is available yet; both
                    // then feed the AndroidManifest.
                    if (analyzer.apkMeta == null && analyzer.manifestXml == null) {
                        analyzer.parseManifestXml()
                    }
                    analyzer.androidManifest = AndroidManifest(analyzer.apkMeta, analyzer.manifestXml)
                }
                val manifest = analyzer.androidManifest
                val components = ArrayList<AndroidComponent>().apply {
                    addAll(manifest.activities)
                    addAll(manifest.services)
                    addAll(manifest.receivers)
                    addAll(manifest.providers)
                }
                for (component in components) {
                    if (component.intentFilters.isNotEmpty()) {
                        for (intentFilter in component.intentFilters) {
                            for (action in intentFilter.actions) {
                                add(action)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }.map { ApkDetails.IntentFilter(it) }.toList()
    }

    /**
     * Reads only the first signature, and a null first entry raises IllegalStateException. The
     * result holds an MD5 over the certificate's DER encoding and an MD5 of the public key's
     * upper-case hex text, plus validity times, serial number and name fields.
     */
    override fun getCertificate(packageName: String): ApkDetails.Certificate {
        val pkg = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val signature = pkg.signatures[0] ?: throw IllegalStateException("No signature")

        return signature.toByteArray().inputStream().use {
            val certificateFactory = CertificateFactory.getInstance("X509")
            val cert = certificateFactory.generateCertificate(it) as X509Certificate
            val certAlgorithm = cert.sigAlgName
            val certDigest = try {
                MessageDigest.getInstance("Md5")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e.message)
            }
            certDigest.update(cert.encoded)
            // %032x restores leading zeros that BigInteger drops, so a digest starting with byte
            // 0x0a still prints 32 characters beginning with 0a.
            val md5 = String.format("%032x", BigInteger(1, certDigest.digest()))
            // Upper-case hex of the public key, two digits per byte
            val publicKey = cert.publicKey.encoded
            val hexBuilder = StringBuilder(publicKey.size)
            for (byte in publicKey) {
                val hex = Integer.toHexString(byte.toInt() and 0xff)
                // toHexString(10) gives a, which this padding turns into 0A after upper-casing.
                if (hex.length < 2) {
                    hexBuilder.append(0)
                }
                hexBuilder.append(hex.uppercase(Locale.getDefault()))
            }
            val keyDigest = try {
                MessageDigest.getInstance("Md5")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e.message)
            }
            // The MD5 is taken over the UTF-8 bytes of the hex text rather than the raw key bytes,
            // so it differs from an MD5 of the encoded key itself.
            keyDigest.update(hexBuilder.toString().toByteArray(Charsets.UTF_8))
            val publicKeyMd5 = String.format("%032x", BigInteger(1, keyDigest.digest()))
            val validFrom = cert.notBefore.time
            val validTo = cert.notAfter.time
            val serialNumber = cert.serialNumber.toInt()
            // A null principal leaves the matching issuer or subject field null.
            val issuerCn = cert.issuerX500Principal?.let { getCommonName(it) }
            val issuerOrg = cert.issuerX500Principal?.let { getOrganizationName(it) }
            val issuerCountry = cert.issuerX500Principal?.let { getCountryName(it) }
            val subjectCn = cert.subjectX500Principal?.let { getCommonName(it) }
            val subjectOrg = cert.subjectX500Principal?.let { getOrganizationName(it) }
            val subjectCountry = cert.subjectX500Principal?.let { getCountryName(it) }
            ApkDetails.Certificate(
                certAlgorithm,
                md5,
                publicKeyMd5,
                validFrom,
                validTo,
                serialNumber,
                issuerCn,
                issuerOrg,
                issuerCountry,
                subjectCn,
                subjectOrg,
                subjectCountry,
            )
        }

    }

    /**
     * Renders the principal in RFC 1779 form and returns the first CN value, or null when the name
     * is blank or has no CN.
     */
    fun getCommonName(principal: X500Principal): String? {
        val name = principal.getName(X500Principal.RFC1779)
        return if (name.isNullOrBlank()) {
            null
        } else extractField(name, "CN=([^,]*)")
    }

    fun getOrganizationName(principal: X500Principal): String? {
        val name = principal.getName(X500Principal.RFC1779)
        return if (name.isNullOrBlank()) {
            null
        } else extractField(name, "O=([^,]*)")
    }

    fun getCountryName(principal: X500Principal): String? {
        val name = principal.getName(X500Principal.RFC1779)
        return if (name.isNullOrBlank()) {
            null
        } else extractField(name, "C=([^,]*)")
    }

    /**
     * Returns the first capture group of the first match, so the value runs up to the next comma.
     * For example, CN=Example, O=Org with CN=([^,]*) gives Example.
     */
    fun extractField(name: String, pattern: String): String? {
        val finder = Pattern.compile(pattern).matcher(name)
        return if (finder.find()) finder.group(1) else null
    }

}
