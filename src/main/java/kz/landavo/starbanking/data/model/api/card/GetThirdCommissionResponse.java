/*
 * Reply type that adds nothing to Response.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class GetThirdCommissionResponse extends Response {
}
