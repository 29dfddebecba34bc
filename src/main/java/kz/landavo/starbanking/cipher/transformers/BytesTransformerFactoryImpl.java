/*
 * Returns a fresh transformer on each call, chosen by the requested class's name. Only String has
 * one, a StringBytesTransformer, and every other class fails with a RuntimeException.
 */
package kz.landavo.starbanking.cipher.transformers;

import kz.landavo.starbanking.cipher.BytesTransformer;

public class BytesTransformerFactoryImpl implements BytesTransformerFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> BytesTransformer<T> createFor(Class<T> clazz) {
        String className = clazz.getName();
        if (className.equals(String.class.getName())) {
            return (BytesTransformer<T>) new StringBytesTransformer();
        } else {
            throw new RuntimeException("Cannot create transformer for of type " + className);
        }
    }
}
