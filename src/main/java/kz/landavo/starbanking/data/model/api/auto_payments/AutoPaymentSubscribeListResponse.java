/*
 * Reply type with no fields of its own beyond what Response holds.
 */
package kz.landavo.starbanking.data.model.api.auto_payments;

import kz.landavo.starbanking.repository.remote.Response;

public class AutoPaymentSubscribeListResponse extends Response {
}
