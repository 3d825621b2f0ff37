package com.jalvorix.ps.model

/**
 * What one detail load gathers about a package. The certificate is null on the export screen.
 */
data class ApkDetails(
    val certificate: Certificate?,
    val dataFileList: List<DataFile>,
    val androidPermissionList: List<Permission>,
    val otherPermissionList: List<Permission>,
    val intentFilterList: List<IntentFilter>,
    val otherIntentFilterList: List<IntentFilter>
) {
    /**
     * Issuer and subject parts are nullable because a certificate name need not carry each
     * attribute.
     */
    data class Certificate(
        val signAlgorithm: String,
        val certificateHash: String,
        val publicKeyMd5: String,
        val startDate: Long,
        val endDate: Long,
        val serialNumber: Int,
        val issuerName: String?,
        val issuerOrganization: String?,
        val issuerCountry: String?,
        val subjectName: String?,
        val subjectOrganization: String?,
        val subjectCountry: String?
    )

    /** Group and level keep their defaults when the platform doesn't know the permission. */
    data class Permission(
        val name: String,
        val group: String? = null,
        val level: Int = 0,
        val isGranted: Boolean
    )

    /**
     * Two filters with equal names are equal values, so a set or distinct() would merge them.
     */
    data class IntentFilter(val name: String)
}
