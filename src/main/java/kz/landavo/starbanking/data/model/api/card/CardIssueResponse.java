/*
 * Reply type for card issuing that adds nothing beyond Response itself.
 */
package kz.landavo.starbanking.data.model.api.card;

import kz.landavo.starbanking.repository.remote.Response;

public class CardIssueResponse extends Response {
}
