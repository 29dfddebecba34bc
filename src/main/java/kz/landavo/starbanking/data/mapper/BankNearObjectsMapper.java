/*
 * Flattens the four location groups of a branch or ATM lookup response into one list of near-bank
 * entities, tagging each item with the group it came from. Both overloads run the same steps in
 * the same order: items from getOne are tagged 1, then getFive 2, then getMore 3, then getAll 0.
 * The result therefore keeps group order and, inside each group, response order. Nothing is
 * deduplicated, so an object listed in two groups appears twice.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.api.gps.BankObject;
import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;
import kz.landavo.starbanking.data.model.entity.BankNearEntity;

public class BankNearObjectsMapper {

    /**
     * The response, its reason and all four lists must be non-null. A null anywhere in the getter
     * chain or a loop throws NullPointerException.
     */
    public static ArrayList<BankNearEntity> map(GetBranchResponse response) {
        // Lists objects array merge
        ArrayList<BankObject> bankListOne = response.getReason().getOne();
        ArrayList<BankNearEntity> allBankList = new ArrayList<>();
        for (BankObject item : bankListOne) {
            allBankList.add(new BankNearEntity(item,1));
        }

        ArrayList<BankObject> bankListFive = response.getReason().getFive();
        for (BankObject item : bankListFive) {
            allBankList.add(new BankNearEntity(item,2));
        }

        ArrayList<BankObject> bankListMore = response.getReason().getMore();
        for (BankObject item : bankListMore) {
            allBankList.add(new BankNearEntity(item,3));
        }

        ArrayList<BankObject> bankListAll = response.getReason().getAll();
        for (BankObject item : bankListAll) {
            allBankList.add(new BankNearEntity(item,0));
        }

        return allBankList;
    }

    /**
     * Same merge as the branch overload, applied to an ATM response. Any change to the tags or the
     * group order here must be mirrored there.
     */
    public static ArrayList<BankNearEntity> map(GetAtmResponse response) {
        // Lists objects array merge
        ArrayList<BankObject> bankListOne = response.getReason().getOne();
        ArrayList<BankNearEntity> allBankList = new ArrayList<>();
        for (BankObject item : bankListOne) {
            allBankList.add(new BankNearEntity(item,1));
        }

        ArrayList<BankObject> bankListFive = response.getReason().getFive();
        for (BankObject item : bankListFive) {
            allBankList.add(new BankNearEntity(item,2));
        }

        ArrayList<BankObject> bankListMore = response.getReason().getMore();
        for (BankObject item : bankListMore) {
            allBankList.add(new BankNearEntity(item,3));
        }

        ArrayList<BankObject> bankListAll = response.getReason().getAll();
        for (BankObject item : bankListAll) {
            allBankList.add(new BankNearEntity(item,0));
        }

        return allBankList;
    }

    private BankNearObjectsMapper() {
        throw new IllegalAccessError("Utils class");
    }
}
