/*
 * Implements the safe operations as direct pass-throughs to the DataRepository, with no stored
 * state: each safe id, account id and date travels to the repository exactly as given. Every
 * method subscribes and delivers on the RxJava io scheduler, so a caller that updates views must
 * switch threads itself.
 */
package kz.landavo.starbanking.usecase.prolongation;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.safe.GetProlongationFeeResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class SafeUseCaseImpl extends BaseUseCaseImpl implements SafeUseCase {
    @Inject
    public SafeUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response> safeProlongation(int safeId, int accountDbId, String endDate) {
        // endDate is a String passed on unparsed, so its format is not checked here.
        return mDataRepository.safeProlongation(safeId, accountDbId, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetProlongationFeeResponse> getProlongationFee(int safeId, String endDate) {
        return mDataRepository.getProlongationFee(safeId, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> paySafePenalty(int safeId, int accountDbId) {
        return mDataRepository.paySafePenalty(safeId, accountDbId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> paySafePenaltyProlongation(int safeId, int accountId, String prolongationDate) {
        // Combines a penalty payment with a prolongation; the account parameter is named accountId
        // here but fills the same position as accountDbId in paySafePenalty.
        return mDataRepository.paySafePenaltyProlongation(safeId, accountId, prolongationDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetOrderListResponse> getSafeOperations(int safeId) {
        return mDataRepository.getSafeOperations(safeId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
