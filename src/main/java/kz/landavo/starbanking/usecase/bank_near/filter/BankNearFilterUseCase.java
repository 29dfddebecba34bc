/*
 * Filter state for the nearby map: it loads the division list and the main division for a point,
 * and reads and writes the flags for working branches, working devices, cash in and cash out, plus
 * a selected division name and id. Each setter has a getter of the same name.
 */
package kz.landavo.starbanking.usecase.bank_near.filter;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface BankNearFilterUseCase extends BaseUseCase {
    Single<GetDivisionListResponse> getDivisionList();
    Single<GetMainDivisionResponse> getMainDivision(double lat, double lng);
    Single<Boolean> setWorkBranches(boolean set);
    Single<Boolean> getWorkBranches();
    Single<Boolean> setCashIn(boolean set);
    Single<Boolean> getCashIn();
    Single<Boolean> setCashOut(boolean set);
    Single<Boolean> getCashOut();
    Single<Boolean> setDivisionName(String name);
    Single<String> getDivisionName();
    Single<Boolean> setDivisionId(int id);
    Single<Integer> getDivisionId();
    Single<Boolean> getWorkDevices();
    Single<Boolean> setWorkDevices(boolean set);
}
