/*
 * Implements NotifyDetailUseCase by handing the code and parameter map to
 * DataRepository.addIdentifier unchanged. It sets no schedulers, so the thread the request runs on
 * is left to the repository Single and whoever subscribes.
 */
package kz.landavo.starbanking.usecase.notify.detail;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class NotifyDetailUseCaseImpl extends BaseUseCaseImpl implements NotifyDetailUseCase {

    @Inject
    public NotifyDetailUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response> addIdentifier(String notifyCode, Map<String, Object> paramsMap) {
        return mDataRepository.addIdentifier(notifyCode, paramsMap);
    }
}
