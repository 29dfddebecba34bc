/*
 * Implements the profile operations by passing each call to the injected DataRepository and
 * attaching RxJava schedulers. Most methods subscribe and deliver on the io scheduler, so callers
 * that touch views must switch threads themselves. getLatinFio instead delivers on the Android
 * main thread, and otpOperations adds no scheduler at all. getDefaultEmail is the only method that
 * reshapes the reply.
 */
package kz.landavo.starbanking.usecase.settings.user_profile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.auth.ConnectResponse;
import kz.landavo.starbanking.data.model.api.otp.OtpOperation;
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class UserProfileUseCaseImpl extends BaseUseCaseImpl implements UserProfileUseCase {

    @Inject
    public UserProfileUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response> setDefaultEmail(String email) {
        // subscribeOn moves the repository work off the caller's thread, and observeOn keeps the
        // result on an io thread as well.
        return mDataRepository.setDefaultEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<String> getDefaultEmail() {
        // The email is taken from the reason field of the repository Response. If getReason
        // returns null, RxJava's map signals a NullPointerException to the subscriber instead of
        // emitting a value.
        return mDataRepository.getDefaultEmail()
                .map(Response::getReason)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<ConnectResponse> connect() {
        return mDataRepository.connect()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> changeLogin(String login, String verifyCode) {
        return mDataRepository.changeLogin(login, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> sendOtp() {
        return mDataRepository.sendOtp()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> sendOtp(Map<String, String> header) {
        return mDataRepository.sendOtp(header)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetLatinFioResponse> getLatinFio() {
        // Unlike its neighbours, this method delivers on the Android main thread, so subscribers
        // can update views directly.
        return mDataRepository.getLatinFio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Response<List<OtpOperation>>> otpOperations() {
        // The repository Single is returned as given, with no subscribeOn or observeOn. The work
        // runs on the subscribing thread unless the repository sets its own scheduler.
        return mDataRepository.otpOperations();
    }
}
