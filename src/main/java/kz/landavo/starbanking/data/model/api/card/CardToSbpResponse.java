/*
 * Reply type that adds nothing; it only names this call's result.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class CardToSbpResponse extends Response {
}
