/*
 * Reply type that adds no fields or behaviour to Response.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class CardToCardThirdResponse extends Response {
}
