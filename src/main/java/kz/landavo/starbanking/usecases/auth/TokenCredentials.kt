/*
 * Credential model whose text for encryption is always the fixed hash value. It counts as
 * encrypted only when a non-empty encrypted string was passed in. Parsing ignores the decrypted
 * text and returns a fresh instance.
 */
package kz.landavo.starbanking.usecases.auth

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel

class TokenCredentials : UserCredentialModel {

    private var encripted: String = ""
    val hash:String

    constructor():super(){
        hash = "secure_code"
    }

    /**
     * This constructor delegates to the no-argument one first, so hash is set before the encrypted
     * text is stored.
     */
    constructor(encripted: String) : this(){
        this.encripted = encripted
    }

    override fun isEncrypted(): Boolean = encripted.isNotEmpty()

    override fun getEncryptedText(): String = encripted

    override fun getCredentialsForEncrypt(): String = hash

    override fun parseDecryptedCredentials(decripted: String): UserCredentialModel {
        return TokenCredentials()
    }
}
