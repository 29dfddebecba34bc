/*
 * Stores and reads one passcode hash string; save emits the hash it was given.
 */
package kz.landavo.starbanking.auth_fast.domain.repository;

import io.reactivex.Single;

public interface PassCodeHashRepository {

    Single<String> save(String hash);

    Single<String> get();
}
