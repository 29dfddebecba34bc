/*
 * Declares the deprecated division calls: two fetches that return different response types, and a
 * setter that takes a whole DivisionEntity and answers with a string Response.
 */
package kz.landavo.starbanking.usecase.division.list;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.data.model.entity.DivisionEntity;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

@Deprecated
public interface DivisionListUseCase extends BaseUseCase {
    Single<GetDivisionListResponse> getDivisionList();
    Single<GetDivisionsResponse> getDivisions();
    /**
     * Callers pass the full entity, but the implementation forwards only its id to the repository.
     */
    Single<Response<String>> setDivision(DivisionEntity divisionEntity);
}
