/*
 * Declares settings actions that each answer with a success flag: logging out, logging out a given
 * device, and switching push for a device.
 */
package kz.landavo.starbanking.usecase.settings;

import io.reactivex.Single;

import kz.landavo.starbanking.usecase.BaseUseCase;

public interface SettingsUseCase extends BaseUseCase {
    Single<Boolean> logout();
    Single<Boolean> logoutDevice(String phone, String deviceId);
    Single<Boolean> switchPush(String pushFl, String deviceId);
}
