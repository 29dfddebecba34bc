/*
 * Runs the two-step password reset and keeps the iin and the key from step one in this singleton.
 * Step two sends that key and then emits the stored iin instead of the repository's reply.
 */
package kz.landavo.starbanking.usecase.reset_password;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import kz.landavo.starbanking.data.model.api.auth.ResetPasswordFirstStepResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

@Singleton
public class ResetPasswordUseCaseImpl extends BaseUseCaseImpl implements ResetPasswordUseCase {

    private String firstStepKey;
    private String iin;

    @Inject
    public ResetPasswordUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<ResetPasswordFirstStepResponse> resetPasswordFirstStep(String iin, String mPin, String captcha) {
        // Stored at call time, before the request runs, so step two emits the iin from the latest
        // call to this method.
        this.iin = iin;
        return mDataRepository.resetPasswordFirstStep(iin, mPin, captcha)
                .map(response -> {
                    firstStepKey = response.getKey();
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<String> resetPasswordSecondStep(double blockAmount) {
        // firstStepKey is read when this method runs, so call it only after step one has emitted;
        // the repository's reply is discarded and replaced by the stored iin.
        return mDataRepository.resetPasswordSecondStep(firstStepKey, blockAmount)
                .map(response -> iin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
