/*
 * Checked exception for absent or unusable credentials. createS wraps one in a failing Single.
 */
package kz.landavo.starbanking.auth_fast.domain.exceptions;

import io.reactivex.Single;

public class InvalidUserCredentialsException extends Exception {

    public static <T> Single<T> createS() {
        return Single.error(new InvalidUserCredentialsException());
    }
}
