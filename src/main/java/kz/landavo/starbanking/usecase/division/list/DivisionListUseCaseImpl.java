/*
 * Implements the division use case by passing each call to the injected DataRepository unchanged,
 * without thread setup.
 */
package kz.landavo.starbanking.usecase.division.list;

import io.reactivex.Single;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.data.model.entity.DivisionEntity;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class DivisionListUseCaseImpl extends BaseUseCaseImpl implements DivisionListUseCase {

    @Inject
    public DivisionListUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetDivisionListResponse> getDivisionList() {
        // Unlike the contacts and credit-report use cases, no subscribeOn or observeOn is applied
        // here, so threading depends on the repository's Single or on the caller.
        return mDataRepository.getDivisionList();
    }

    @Override
    public Single<GetDivisionsResponse> getDivisions() {
        return mDataRepository.getDivisions();
    }

    @Override
    public Single<Response<String>> setDivision(DivisionEntity divisionEntity) {
        // Only the id is forwarded. A null divisionEntity throws NullPointerException as soon as
        // setDivision is called, before any Single exists.
        return mDataRepository.setDivision(divisionEntity.getId());
    }
}
