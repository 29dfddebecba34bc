/*
 * Signals a cipher failure and carries an int type code, one of CIPHER_NULL, UNSUPPORTED,
 * FAILED_ENCRYPT or FAILED_DECRYPT, read back with getType. The factory methods wrap the two
 * constructors, and the variant with a cause sets an empty message.
 */
package kz.landavo.starbanking.cipher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EncryptionException extends Exception {


    public static final int CIPHER_NULL = 1;
    public static final int UNSUPPORTED = 2;
    public static final int FAILED_ENCRYPT = 3;
    public static final int FAILED_DECRYPT = 4;

    /**
     * Source-only marker for arguments meant to be one of the type codes; it does not enforce any
     * range.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    private int type;

    public EncryptionException(int type) {
        this.type = type;
    }

    public EncryptionException(Throwable cause, int type) {
        super("", cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static EncryptionException create(int type) {
        return new EncryptionException(type);
    }

    public static EncryptionException create(@Type int type, Throwable cause) {
        return new EncryptionException(cause, type);
    }
}
