/*
 * Runs the registration steps against the repository and keeps, in this singleton, the key that
 * each step returns so the next call can send it without the caller handling it. Step one stores
 * firstStepKey; step two sends it and stores secondStepKey; step three sends that key and stores
 * thirdStepKey; step four sends thirdStepKey. The calls must therefore come in that order, each
 * after the previous one has emitted. The sign-in methods keep no state and only forward their
 * arguments.
 */
package kz.landavo.starbanking.usecase.registration;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationSecondStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationThirdStepResponse;
import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

@Singleton
public class RegistrationUseCaseImpl extends BaseUseCaseImpl implements RegistrationUseCase {

    /**
     * Each key is written only inside a map, so it changes only when a subscribed step succeeds;
     * until then it stays null or keeps the value from an earlier run.
     */
    private String firstStepKey, secondStepKey, thirdStepKey;
    private String phone;

    @Inject
    public RegistrationUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(String card, String iin, String captcha) {
        return mDataRepository.remoteRegistrationFirstStep(card, iin, captcha)
                .map(response -> {
                    firstStepKey = response.getKey();
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(String phone) {
        // Saved at call time, before subscription, so secondStepResend can repeat the request even
        // if this one failed.
        this.phone = phone;
        // firstStepKey is read when this method runs, not when the Single is subscribed, so build
        // this call only after step one has emitted.
        return mDataRepository.remoteRegistrationSecondStep(firstStepKey, phone)
                .map(response -> {
                    secondStepKey = response.getKey();
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(String password) {
        // As in step two, secondStepKey is captured at call time, not at subscription.
        return mDataRepository.remoteRegistrationThirdStep(secondStepKey, password)
                .map(response -> {
                    thirdStepKey = response.getKey();
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<RemoteRegistrationSecondStepResponse> secondStepResend() {
        // Goes through remoteRegistrationSecondStep, so it reuses the stored firstStepKey and
        // overwrites secondStepKey with the resend's key.
        return remoteRegistrationSecondStep(phone);
    }

    @Override
    public Single<Response> remoteRegistrationForthStep(Double amount) {
        // Uses thirdStepKey as it is when this method runs and stores nothing from the reply.
        return mDataRepository.remoteRegistrationForthStep(thirdStepKey, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response<String>> sendOtpAuth(String login) {
        return mDataRepository.sendOtpAuth(login)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<SignInResponse> confirmAuth(String login, String password) {
        return mDataRepository.confirmAuth(login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
