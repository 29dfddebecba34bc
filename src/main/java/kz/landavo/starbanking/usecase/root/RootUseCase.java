/*
 * Declares a logout operation whose only result is a success flag.
 */
package kz.landavo.starbanking.usecase.root;

import io.reactivex.Single;

import kz.landavo.starbanking.usecase.BaseUseCase;

public interface RootUseCase extends BaseUseCase {
    Single<Boolean> logout();
}
