/*
 * Rebuilds a credential model from its stored encrypted text.
 */
package kz.landavo.starbanking.auth_fast.domain.model;

public interface UserCredentialsFactory {
    UserCredentialModel createFromEncrypted(String encryptedCredentials);
}
