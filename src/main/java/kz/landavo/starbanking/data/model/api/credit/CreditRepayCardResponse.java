/*
 * Names a distinct reply type that adds nothing to Response.
 */
package kz.landavo.starbanking.data.model.api.credit;

import kz.landavo.starbanking.repository.remote.Response;

public class CreditRepayCardResponse extends Response {
}
