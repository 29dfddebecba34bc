package kz.landavo.starbanking.auth_fast;

/**
 * A value of the fast-auth module that may be absent, e.g. credentials not saved yet.
 */
public class AuthSecondaryOptional<T> {
    private final T value;

    private AuthSecondaryOptional(T value) {
        this.value = value;
    }

    public static <T> AuthSecondaryOptional<T> create(T value) {
        return new AuthSecondaryOptional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * The value; null when absent, so check isPresent first.
     */
    public T get() {
        return value;
    }
}
