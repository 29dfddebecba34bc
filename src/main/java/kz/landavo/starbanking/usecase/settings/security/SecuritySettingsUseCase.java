/*
 * Declares security settings operations: changing the password by two routes, listing devices and
 * blocking, unblocking or deleting one by id, and blocking entry between two dates. It also reads
 * and writes the login method, PIN and number of attempts. The setters for those three answer with
 * a boolean, while the password and device calls return a Response.
 */
package kz.landavo.starbanking.usecase.settings.security;

import io.reactivex.Single;

import java.util.Date;

import kz.landavo.starbanking.data.model.api.settings.GetDeviceListResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface SecuritySettingsUseCase extends BaseUseCase {

    Single<Response> changePassword(String currentPassword, String newPassword,
                                           String confirmPassword);
    Single<Response> changePasswordSpf(String currentPassword, String newPassword,
                                           String confirmPassword);
    Single<GetDeviceListResponse> getDevicesList();
    Single<Response> blockDevice(String deviceId);
    Single<Response> unblockDevice(String deviceId);
    Single<Response> deleteDevice(String deviceId);
    Single<Response> blockEnter(Date startDate, Date endDate);
    Single<Boolean> setLoginMethod(int loginMethod);
    Single<Integer> getLoginMethod();
    Single<String> getPin();
    Single<Boolean> setPin(String pin);
    Single<Boolean> setNumberOfAttempts(int numberOfAttempts);
    Single<Integer> getNumberOfAttempts();

}
