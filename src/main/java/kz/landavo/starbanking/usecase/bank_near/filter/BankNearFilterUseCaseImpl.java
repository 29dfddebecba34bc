/*
 * Use case that forwards every filter query and flag to DataRepository. Only getDivisionList adds
 * scheduling, subscribing and observing on the io scheduler; every other method returns the
 * repository's Single as is, so it runs wherever the repository or the caller puts it. Unlike
 * BankNearUseCaseImpl it has no Singleton annotation, so each injection gets its own instance and
 * its own disposables.
 */
package kz.landavo.starbanking.usecase.bank_near.filter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class BankNearFilterUseCaseImpl extends BaseUseCaseImpl implements BankNearFilterUseCase {

    @Inject
    public BankNearFilterUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetDivisionListResponse> getDivisionList() {
        return mDataRepository.getDivisionList().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<GetMainDivisionResponse> getMainDivision(double lat, double lng) {
        // No subscribeOn here, unlike getDivisionList, so a caller subscribing on the main thread
        // runs the repository work there unless the repository switches threads itself.
        return mDataRepository.getMainDivision(lat, lng);
    }

    @Override
    public Single<Boolean> setWorkBranches(boolean set) {
        // Flag setters pass the value straight through; the Boolean they emit is whatever the
        // repository returns.
        return mDataRepository.setWorkBranches(set);
    }

    @Override
    public Single<Boolean> getWorkBranches() {
        return mDataRepository.getWorkBranches();
    }

    @Override
    public Single<Boolean> setCashIn(boolean set) {
        return mDataRepository.setCashIn(set);
    }

    @Override
    public Single<Boolean> getCashIn() {
        return mDataRepository.getCashIn();
    }

    @Override
    public Single<Boolean> setCashOut(boolean set) {
        return mDataRepository.setCashOut(set);
    }

    @Override
    public Single<Boolean> getCashOut() {
        return mDataRepository.getCashOut();
    }

    @Override
    public Single<Boolean> setDivisionName(String name) { return mDataRepository.setDivisionName(name); }

    @Override
    public Single<String> getDivisionName() { return mDataRepository.getDivisionName(); }

    @Override
    public Single<Boolean> setDivisionId(int id) { return mDataRepository.setDivisionId(id); }

    @Override
    public Single<Integer> getDivisionId() { return mDataRepository.getDivisionId(); }

    @Override
    public Single<Boolean> getWorkDevices() { return mDataRepository.getWorkDevices(); }

    @Override
    public Single<Boolean> setWorkDevices(boolean set) { return mDataRepository.setWorkDevices(set); }
}
