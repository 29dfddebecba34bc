/*
 * Creates credentials from stored encrypted text, turning null into an empty string, so the result
 * reports isEncrypted as false.
 */
package kz.landavo.starbanking.ui.base.auth

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory

class UserSecondaryAuthCredentialsFactory : UserCredentialsFactory {
    override fun createFromEncrypted(encryptedRow: String?): UserCredentialModel {
        return UserSecondaryAuthCredentials(encryptedRow ?: "")
    }
}
