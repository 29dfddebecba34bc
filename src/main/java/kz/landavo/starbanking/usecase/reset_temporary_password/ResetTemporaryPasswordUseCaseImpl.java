/*
 * Replaces a temporary password by forwarding all three values to the repository's changePassword.
 */
package kz.landavo.starbanking.usecase.reset_temporary_password;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class ResetTemporaryPasswordUseCaseImpl extends BaseUseCaseImpl implements ResetTemporaryPasswordUseCase {

    @Inject
    public ResetTemporaryPasswordUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response> resetTemporaryPassword(String oldPassword, String newPassword, String confirmPassword) {
        // No check that newPassword equals confirmPassword is made here; all three values go on as
        // given, with both the work and the results on the io scheduler.
        return mDataRepository.changePassword(oldPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
