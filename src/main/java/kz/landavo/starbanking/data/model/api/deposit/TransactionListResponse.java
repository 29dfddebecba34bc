package kz.landavo.starbanking.data.model.api.deposit;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Object model for TransactionListResponse
 */
public class TransactionListResponse extends Response {
}
