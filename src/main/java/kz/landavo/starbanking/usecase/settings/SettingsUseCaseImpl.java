/*
 * Sends log-out, device log-out and push-switch requests through the repository and reduces each
 * reply to its success flag. A successful log-out also clears two session flags and starts removal
 * of the products content; a device log-out only starts that removal. No scheduler is applied
 * here, so the threads used are those of the repository's Single and of the subscriber.
 */
package kz.landavo.starbanking.usecase.settings;

import io.reactivex.Single;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase;

public class SettingsUseCaseImpl extends BaseUseCaseImpl implements SettingsUseCase {

    private SessionManager sessionManager;
    private ProductsContentUseCase accountsUseCase;

    @Inject
    public SettingsUseCaseImpl(DataRepository dataRepository,
                               SessionManager sessionManager,
                               ProductsContentUseCase accountsUseCase) {
        super(dataRepository);
        this.sessionManager = sessionManager;
        this.accountsUseCase= accountsUseCase;
    }

    @Override
    public Single<Boolean> logout() {
        return mDataRepository.logOut()
                .map(response -> {
                    if (response.isSuccess()){
                        sessionManager.setAuthorized(false);
                        sessionManager.setFirstShowPayment(false);
                        // The removal is started without waiting for it, so the returned flag does
                        // not show whether it finished or failed.
                        accountsUseCase.remove().subscribe();
                    }
                    return response.isSuccess();
                });
    }

    @Override
    public Single<Boolean> logoutDevice(String phone, String deviceId) {
        return mDataRepository.logOutDevice(phone, deviceId)
                .map(response -> {
                    if (response.isSuccess()){
                        accountsUseCase.remove().subscribe();
                    }
                    return response.isSuccess();
                });
    }

    @Override
    public Single<Boolean> switchPush(String pushFl, String deviceId) {
        return mDataRepository.switchPush(pushFl, deviceId)
                .map(Response::isSuccess);
    }
}
