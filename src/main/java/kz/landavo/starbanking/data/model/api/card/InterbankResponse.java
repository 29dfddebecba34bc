/*
 * Reply type for an interbank transfer, with nothing beyond Response.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class InterbankResponse extends Response {
}
