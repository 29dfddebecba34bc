/*
 * Declares operations on a safe identified by safeId: prolonging it to an end date, quoting the
 * prolongation fee, paying a penalty with or without prolongation, and listing its operations.
 * Every method returns a Single, so no request starts until subscription.
 */
package kz.landavo.starbanking.usecase.prolongation;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.safe.GetProlongationFeeResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface SafeUseCase extends BaseUseCase {
    Single<Response> safeProlongation(int safeId, int accountDbId, String endDate);

    Single<GetProlongationFeeResponse> getProlongationFee(int safeId, String endDate);

    Single<Response> paySafePenalty(int safeId, int accountDbId);

    Single<Response> paySafePenaltyProlongation(int safeId, int accountId, String prolongationDate);

    Single<GetOrderListResponse> getSafeOperations(int safeId);
}
