/*
 * Builds TokenCredentials from stored encrypted text. A null value becomes an empty string, so the
 * result reports isEncrypted() as false.
 */
package kz.landavo.starbanking.usecases.auth

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory

class TokenCredentialsFactory : UserCredentialsFactory {
    override fun createFromEncrypted(encryptedText: String?): UserCredentialModel {
        return TokenCredentials(encryptedText ?: "")
    }
}
