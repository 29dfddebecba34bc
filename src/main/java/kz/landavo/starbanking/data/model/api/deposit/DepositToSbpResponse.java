package kz.landavo.starbanking.data.model.api.deposit;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Object model for DepositToSbpResponse
 */
public class DepositToSbpResponse extends Response {
}
