/*
 * Binds the generic P2P response wrapper to the validation payload.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

class P2pValidateResponse (code: String, reason: P2pValidateDto): P2pResponse<P2pValidateDto>(code, reason)
