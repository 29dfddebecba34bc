/*
 * Contract for obtaining a byte converter for a requested value type.
 */
package kz.landavo.starbanking.cipher.transformers;

import kz.landavo.starbanking.cipher.BytesTransformer;

public interface BytesTransformerFactory {
    <T> BytesTransformer<T> createFor(Class<T> clazz);
}
