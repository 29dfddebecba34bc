/*
 * Reply type for a card-to-card transfer that adds nothing beyond Response.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class CardToCardResponse extends Response {
}
