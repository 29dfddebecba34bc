/*
 * Serves the list of push notifications the user received earlier by forwarding the request to the
 * repository held by the base class.
 */
package kz.landavo.starbanking.usecase.notify.list;

import io.reactivex.Single;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.settings.GetNotifiesResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class NotifyListUseCaseImpl extends BaseUseCaseImpl implements NotifyListUseCase {

    @Inject
    public NotifyListUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetNotifiesResponse> getNotifies() {
        // No scheduler is applied, so the returned Single runs on whatever thread the caller
        // subscribes from.
        return mDataRepository.getNotifies();
    }
}
