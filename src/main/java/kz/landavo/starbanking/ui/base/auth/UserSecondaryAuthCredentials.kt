/*
 * Holds the device id and secret used for secondary sign-in, or their encrypted text, and converts
 * between that pair and one separator-joined string. getCredentialsForEncrypt gives the string to
 * encrypt, and parseDecryptedCredentials rebuilds a pair from decrypted text. An instance made
 * from encrypted text reports isEncrypted only when that text is non-empty.
 */
package kz.landavo.starbanking.ui.base.auth

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel

class UserSecondaryAuthCredentials : UserCredentialModel {

    var deviceId: String = ""
    var secret: String = ""
    var encrypted: String = ""

    constructor(encrypted: String) {
        this.encrypted = encrypted
    }

    constructor(deviceId: String, secret: String) {
        this.deviceId = deviceId
        this.secret = secret
    }

    override fun getCredentialsForEncrypt(): String {
        return deviceId + SEPARATOR + secret
    }

    override fun getEncryptedText(): String {
        return encrypted
    }

    override fun isEncrypted(): Boolean {
        return encrypted.length > 0
    }

    /**
     * Null, empty or wrongly split input yields an instance built from empty encrypted text. For
     * example, "abc|xyz" gives deviceId abc and secret xyz, while "a|b|c" splits into three parts
     * and is rejected.
     */
    override fun parseDecryptedCredentials(decriptedRow: String?): UserCredentialModel {
        if (decriptedRow == null || decriptedRow.isEmpty()) {
            return UserSecondaryAuthCredentials("")
        }

        val splittedRows = decriptedRow.split(SEPARATOR)

        if (splittedRows.size != SECRET_ROWS_COUNT) {
            return UserSecondaryAuthCredentials("")
        }

        val deviceIdRow = splittedRows[0]
        val secretRow = splittedRows[1]
        return UserSecondaryAuthCredentials(deviceIdRow, secretRow)
    }

    companion object {
        const val SECRET_ROWS_COUNT = 2
        const val SEPARATOR = "|"
    }
}
