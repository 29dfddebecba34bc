/*
 * Contract for a credential that is either held as encrypted text or turned into plaintext for
 * encryption and parsed back.
 */
package kz.landavo.starbanking.auth_fast.domain.model;

public interface UserCredentialModel {

    boolean isEncrypted();

    String getEncryptedText();

    String getCredentialsForEncrypt();

    UserCredentialModel parseDecryptedCredentials(String decryptedCredentials);
}
