/*
 * Reply type whose whole content is the state held by Response.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class CardToDepThirdResponse extends Response {
}
