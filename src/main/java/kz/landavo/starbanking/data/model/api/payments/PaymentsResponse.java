/*
 * Adds nothing to Response and only gives it a separate type.
 */
package kz.landavo.starbanking.data.model.api.payments;

import kz.landavo.starbanking.repository.remote.Response;

public class PaymentsResponse extends Response {
}
