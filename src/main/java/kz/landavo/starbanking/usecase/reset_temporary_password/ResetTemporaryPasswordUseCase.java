/*
 * Declares a single operation for replacing a temporary password, taking the old, new and
 * confirmation values.
 */
package kz.landavo.starbanking.usecase.reset_temporary_password;

import io.reactivex.Single;

import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface ResetTemporaryPasswordUseCase extends BaseUseCase {

    Single<Response> resetTemporaryPassword(String oldPassword, String newPassword, String confirmPassword);
}
