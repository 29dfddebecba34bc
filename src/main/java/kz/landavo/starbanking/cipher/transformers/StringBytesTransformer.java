/*
 * Converts strings to and from bytes with the platform default charset in both directions.
 */
package kz.landavo.starbanking.cipher.transformers;

import kz.landavo.starbanking.cipher.BytesTransformer;

public class StringBytesTransformer implements BytesTransformer<String> {

    @Override
    public byte[] toBytes(String value) {
        return value.getBytes();
    }

    @Override
    public String fromBytes(byte[] bytes) {
        return new String(bytes);
    }
}
