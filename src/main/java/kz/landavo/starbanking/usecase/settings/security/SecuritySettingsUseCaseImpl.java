/*
 * Forwards each security setting call to the repository unchanged and adds only threading: every
 * Single is subscribed on and observed on the IO scheduler. No value is transformed, cached or
 * validated here, so the results have exactly the types and meanings the repository gives them.
 * Subscribers therefore get results off the main thread and must switch threads before updating
 * views.
 */
package kz.landavo.starbanking.usecase.settings.security;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.settings.GetDeviceListResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class SecuritySettingsUseCaseImpl extends BaseUseCaseImpl implements SecuritySettingsUseCase {

    @Inject
    public SecuritySettingsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response> changePassword(String currentPassword, String newPassword, String confirmPassword) {
        // The three password strings go to the repository as given; nothing here checks that the
        // new and confirmation values match, so any such check lies with the caller or the
        // repository.
        return mDataRepository
                .changePassword(currentPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> changePasswordSpf(String currentPassword, String newPassword, String confirmPassword) {
        // Takes the same three arguments as changePassword but uses a separate repository call,
        // changePasswordSpf, and callers choose between the two.
        return mDataRepository
                .changePasswordSpf(currentPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetDeviceListResponse> getDevicesList() {
        // The result is not kept here, so after a block, unblock or delete the caller must fetch
        // the list again to see the change.
        return mDataRepository
                .getDevicesList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> blockDevice(String deviceId) {
        return mDataRepository
                .blockDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> unblockDevice(String deviceId) {
        return mDataRepository
                .unblockDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> deleteDevice(String deviceId) {
        return mDataRepository
                .deleteDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> blockEnter(Date startDate, Date endDate) {
        // The dates are passed through without any check of their order or range.
        return mDataRepository
                .blockEnter(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setLoginMethod(int loginMethod) {
        // The login method is an int code passed straight through, with no range check in this
        // layer.
        return mDataRepository
                .setLoginMethod(loginMethod)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> getLoginMethod() {
        return mDataRepository
                .getLoginMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<String> getPin() {
        return mDataRepository
                .getPin()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setPin(String pin) {
        // The PIN string is forwarded as is, with no length or format check in this layer.
        return mDataRepository
                .setPin(pin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setNumberOfAttempts(int numberOfAttempts) {
        // The attempt count is not validated here, so zero or negative values reach the repository
        // unchanged.
        return mDataRepository
                .setNumberOfAttempts(numberOfAttempts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> getNumberOfAttempts() {
        return mDataRepository
                .getNumberOfAttempts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
