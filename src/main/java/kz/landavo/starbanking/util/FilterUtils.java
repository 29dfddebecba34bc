/*
 * Narrows bank-location responses by the user's filter switches. Each response carries four lists,
 * and each list is filtered independently into a fresh response. When the switches impose no
 * filtering, the original object is returned as is. isShowingAtm holds the per-item rule for ATMs,
 * and branches are filtered only by whether they are working.
 */
package kz.landavo.starbanking.util;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.gps.BankObject;
import kz.landavo.starbanking.data.model.api.gps.GetAllBankObjects;
import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;

public class FilterUtils {

    public static GetAtmResponse filterAtms(GetAtmResponse atmsResponses, boolean filterCashIn, boolean filterCashOut, boolean filterWorkTime) {

        // Cash-in and cash-out both on with work time off is the one combination returned
        // untouched. It is the same object, so items of other types are kept. Every other
        // combination goes through isShowingAtm, including both cash filters off, where
        // isShowingAtm rejects every item.
        if (!(filterCashIn && filterCashOut && !filterWorkTime)) {

            List<BankObject> atmOne = new ArrayList<>();
            // The reason must be a GetAllBankObjects, or reading it throws ClassCastException. The
            // one, five, more and all lists are filtered independently with the same predicate.
            for (BankObject item : atmsResponses.getReason().getOne()) {
                if (isShowingAtm(item, filterCashIn, filterCashOut, filterWorkTime)) {
                    atmOne.add(item);
                }
            }

            List<BankObject> atmFive = new ArrayList<>();
            for (BankObject item : atmsResponses.getReason().getFive()) {
                if (isShowingAtm(item, filterCashIn, filterCashOut, filterWorkTime)) {
                    atmFive.add(item);
                }
            }

            List<BankObject> atmMore = new ArrayList<>();
            for (BankObject item : atmsResponses.getReason().getMore()) {
                if (isShowingAtm(item, filterCashIn, filterCashOut, filterWorkTime)) {
                    atmMore.add(item);
                }
            }

            List<BankObject> atmAll = new ArrayList<>();
            for (BankObject item : atmsResponses.getReason().getAll()) {
                if (isShowingAtm(item, filterCashIn, filterCashOut, filterWorkTime)) {
                    atmAll.add(item);
                }
            }

            // The rebuilt response always carries true as its flag, whatever the incoming response
            // held.
            return new GetAtmResponse(true, new GetAllBankObjects(atmOne, atmFive, atmMore, atmAll));
        }

        return atmsResponses;
    }

    /**
     * With filterWorkTime off, the caller gets back the same object it passed in. With it on, only
     * items whose isWorking is true are kept in each of the four lists.
     */
    public static GetBranchResponse filterBranches(GetBranchResponse result, boolean filterWorkTime) {

        if (filterWorkTime) {

            List<BankObject> atmOne = new ArrayList<>();
            for (BankObject item : result.getReason().getOne()) {
                if (item.isWorking()) {
                    atmOne.add(item);
                }
            }

            List<BankObject> atmFive = new ArrayList<>();
            for (BankObject item : result.getReason().getFive()) {
                if (item.isWorking()) {
                    atmFive.add(item);
                }
            }

            List<BankObject> atmMore = new ArrayList<>();
            for (BankObject item : result.getReason().getMore()) {
                if (item.isWorking()) {
                    atmMore.add(item);
                }
            }

            List<BankObject> atmAll = new ArrayList<>();
            for (BankObject item : result.getReason().getAll()) {
                if (item.isWorking()) {
                    atmAll.add(item);
                }
            }

            return new GetBranchResponse(true, new GetAllBankObjects(atmOne, atmFive, atmMore, atmAll));
        }

        return result;
    }

    /**
     * By type: "cash_in" passes if either cash filter is on, "terminal" only with cash-in, and
     * "cash_out" only with cash-out. Any other or null type never passes. The work-time filter
     * additionally requires isWorking, for example cash-out on, work time on and a closed
     * "cash_out" item gives false. The literal-first equals calls keep a null type from throwing.
     */
    public static boolean isShowingAtm(BankObject bankObject, boolean filterCashIn, boolean filterCashOut, boolean filterWorkTime) {
        return ((filterCashIn && ("cash_in".equals(bankObject.getType()) || "terminal".equals(bankObject.getType())))
                || (filterCashOut && ("cash_out".equals(bankObject.getType()) || "cash_in".equals(bankObject.getType()))))
                && (!filterWorkTime || (filterWorkTime && bankObject.isWorking()));
    }
}
