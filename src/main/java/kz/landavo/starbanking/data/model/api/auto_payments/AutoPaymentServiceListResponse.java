/*
 * Reply type that adds nothing to Response; it only gives the call its own class.
 */
package kz.landavo.starbanking.data.model.api.auto_payments;

import kz.landavo.starbanking.repository.remote.Response;

public class AutoPaymentServiceListResponse extends Response {
}
