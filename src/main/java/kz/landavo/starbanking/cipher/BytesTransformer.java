/*
 * Converts values of type T to and from raw bytes for the ciphers.
 */
package kz.landavo.starbanking.cipher;

public interface BytesTransformer<T> {

    T fromBytes(byte[] bytes);

    byte[] toBytes(T value);
}
