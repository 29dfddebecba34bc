package kz.landavo.starbanking.usecases.auth

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel

/**
 * The value to encrypt is always the fixed hash. isEncrypted is true only when a non-empty
 * encrypted text was given.
 */
class TokenCredentials : UserCredentialModel {

    private var encripted: String = ""
    val hash:String

    constructor():super(){
        hash = "secure_code"
    }

    constructor(encripted: String) : this(){
        this.encripted = encripted
    }

    override val isEncrypted: Boolean
        get() = encripted.isNotEmpty()

    override val encryptedText: String
        get() = encripted

    override val credentialsForEncrypt: String
        get() = hash

    override fun parseDecryptedCredentials(decripted: String): UserCredentialModel {
        return TokenCredentials()
    }
}
