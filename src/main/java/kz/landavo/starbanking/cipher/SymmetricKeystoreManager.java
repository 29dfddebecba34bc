/*
 * Supplies a symmetric cipher transformation name and fetches or deletes secret keys by alias.
 */
package kz.landavo.starbanking.cipher;

import javax.crypto.SecretKey;

public interface SymmetricKeystoreManager {

    String getCypherTransformations();

    SecretKey getKey(String  keyAlias) throws Exception;

    void deleteKey(String keyAlias);
}
