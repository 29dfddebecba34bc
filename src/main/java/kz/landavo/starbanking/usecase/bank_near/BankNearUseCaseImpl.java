/*
 * Singleton use case that forwards each ATM and branch query to DataRepository unchanged and moves
 * both subscription and result delivery onto the io scheduler. Results therefore arrive on an io
 * thread, so callers that update UI must switch threads themselves.
 */
package kz.landavo.starbanking.usecase.bank_near;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

@Singleton
public class BankNearUseCaseImpl extends BaseUseCaseImpl implements BankNearUseCase {

    @Inject
    public BankNearUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetAtmResponse> getAtmsAll(double startLat, double startLng) {
        // Coordinates pass through as given; no range check is made on them here.
        return mDataRepository.getAtmAll(startLat, startLng).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<GetAtmResponse> getAtmsDistance(double startLat, double startLng) {
        // Differs from getAtmsAll only in which repository call it makes; scheduling is the same.
        return mDataRepository.getAtmDistance(startLat, startLng).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<GetBranchResponse> getBranchAll(double startLat, double startLng) {
        return mDataRepository.getBranchAll(startLat, startLng).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<GetBranchResponse> getBranchDistance(double startLat, double startLng) {
        // Same pattern for branches: the repository call is chosen by method, arguments are
        // untouched.
        return mDataRepository.getBranchDistance(startLat, startLng).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<GetBranchResponse> getBranchDivision(int divisionId) {
        // Division lookups take an id instead of coordinates and keep the same io scheduling on
        // both sides.
        return mDataRepository.getBranchDivision(divisionId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<GetAtmResponse> getAtmDivision(int divisionId) {
        return mDataRepository.getAtmDivision(divisionId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
