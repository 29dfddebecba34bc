/*
 * Holds either encrypted text or a login and password. The login and password are joined with a
 * separator for encryption and split apart again after decryption. Parsing returns a new object
 * rather than filling in this one.
 */
package kz.landavo.starbanking.auth_fast.domain.model;

import java.util.regex.Pattern;

public class UserLoginPasswordCredentials implements UserCredentialModel {

    /**
     * Split runs this through Pattern.quote because | and * are regex metacharacters.
     */
    private static final String SEPARATOR = "|*|";

    private String login = null;
    private String password = null;
    private String encrypted = null;

    public UserLoginPasswordCredentials(String encrypted) {
        this.encrypted = encrypted;
    }

    public UserLoginPasswordCredentials(String login,
                                        String password) {
        this.login = login;
        this.password = password;
    }

    public UserLoginPasswordCredentials(String login,
                                        String password,
                                        String encrypted) {
        this.login = login;
        this.password = password;
        this.encrypted = encrypted;
    }

    @Override
    public boolean isEncrypted() {
        return encrypted != null && !encrypted.isEmpty();
    }

    @Override
    public String getEncryptedText() {
        return encrypted;
    }

    @Override
    public String getCredentialsForEncrypt() {
        // A null login or password is joined as the text "null".
        return login + SEPARATOR + password;
    }

    @Override
    public UserCredentialModel parseDecryptedCredentials(String decryptedCredentials) {

        // Text without the separator yields an empty login and password, not null.
        if (!decryptedCredentials.contains(SEPARATOR))
            return new UserLoginPasswordCredentials("", "");

        // A limit of -1 keeps trailing empty parts, so "abc|*|" gives login "abc" and password "",
        // and index 1 always exists. If either part itself contains the separator, only the first
        // two pieces are kept.
        String[] login_pass = decryptedCredentials.split(Pattern.quote(SEPARATOR), -1);
        return new UserLoginPasswordCredentials(login_pass[0], login_pass[1]);
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
