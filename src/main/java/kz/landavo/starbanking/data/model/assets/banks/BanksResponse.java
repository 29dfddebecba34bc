/*
 * Pairs a success flag with the list of BankEntity items by passing both straight to the generic
 * Response constructor.
 */
package kz.landavo.starbanking.data.model.assets.banks;

import java.util.List;

import kz.landavo.starbanking.repository.remote.Response;

public class BanksResponse extends Response<List<BankEntity>> {
    public BanksResponse(boolean isSuccess, List<BankEntity> response) {
        super(isSuccess, response);
    }
}
