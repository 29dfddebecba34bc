package kz.landavo.starbanking.data.model.api.deposit;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Object model for DepositToThirdCardResponse
 */
public class DepositToThirdCardResponse extends Response {
}
