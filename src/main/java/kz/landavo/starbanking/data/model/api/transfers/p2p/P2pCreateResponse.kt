/*
 * Binds the generic P2P response wrapper to the creation payload.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

class P2pCreateResponse(code: String, reason: P2pCreateDto): P2pResponse<P2pCreateDto>(code, reason)
