/*
 * Wraps a possibly null reference in an immutable holder with presence checks, accessors and
 * value-based equality. Instances come from the constructor, of, or the shared empty instance.
 */
package kz.landavo.starbanking.utils;

import androidx.annotation.Nullable;

/**
 * Holds a value that may be absent, so it can travel through Rx streams, which do not carry null.
 */
public final class Optional<T> {
    /**
     * One empty instance serves every type parameter. The cast in empty() never exposes a T,
     * because it holds none.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    @Nullable
    private final T reference;

    public Optional(@Nullable T reference) {
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * Accepts null, which gives a new empty wrapper that equals empty() but is a different
     * instance.
     */
    public static <T> Optional<T> of(@Nullable T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return reference != null;
    }

    public boolean isNotPresent() {
        return reference == null;
    }

    /**
     * Throws NullPointerException when empty, so check isPresent first.
     */
    public T get() {
        if (reference == null) {
            throw new NullPointerException("Optional is empty");
        }
        return reference;
    }

    @Nullable
    public T getIfNull() {
        return reference;
    }

    public T getOrDefault(T defaultValue) {
        return reference != null ? reference : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Optional)) return false;
        Object other = ((Optional<?>) o).reference;
        // Two wrappers are equal when both are empty or their values are equal.
        return reference == null ? other == null : reference.equals(other);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: an empty wrapper hashes to 0, otherwise the value's hash is used.
        return reference == null ? 0 : reference.hashCode();
    }
}
