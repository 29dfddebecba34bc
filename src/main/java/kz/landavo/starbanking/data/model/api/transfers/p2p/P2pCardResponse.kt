/*
 * Binds the generic P2P response wrapper to a card payload.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

import kz.landavo.starbanking.data.api.services.p2p.P2pCardDto

class P2pCardResponse (code: String, reason: P2pCardDto): P2pResponse<P2pCardDto>(code, reason)
