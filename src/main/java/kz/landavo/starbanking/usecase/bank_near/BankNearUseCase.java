/*
 * Queries for ATMs and branches, either from a start latitude and longitude or by a division id,
 * each returned as a single Rx result; session and disposable handling come from BaseUseCase.
 */
package kz.landavo.starbanking.usecase.bank_near;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface BankNearUseCase extends BaseUseCase {
    Single<GetAtmResponse> getAtmsAll(double startLat, double startLng);

    Single<GetAtmResponse> getAtmsDistance(double startLat, double startLng);

    Single<GetBranchResponse> getBranchAll(double startLat, double startLng);

    Single<GetBranchResponse> getBranchDistance(double startLat, double startLng);

    Single<GetBranchResponse> getBranchDivision(int divisionId);

    Single<GetAtmResponse> getAtmDivision(int divisionId);
}
