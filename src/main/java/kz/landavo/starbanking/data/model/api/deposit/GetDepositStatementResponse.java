package kz.landavo.starbanking.data.model.api.deposit;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Object model for GetDepositStatementResponse
 */
public class GetDepositStatementResponse extends Response {
}
