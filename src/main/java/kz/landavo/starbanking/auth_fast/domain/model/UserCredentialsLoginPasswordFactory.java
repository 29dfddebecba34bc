/*
 * Wraps stored encrypted text in a login/password credential whose login and password stay null.
 */
package kz.landavo.starbanking.auth_fast.domain.model;

public class UserCredentialsLoginPasswordFactory implements UserCredentialsFactory {
    @Override
    public UserCredentialModel createFromEncrypted(String encryptedCredentials) {
        return new UserLoginPasswordCredentials(encryptedCredentials);
    }
}
