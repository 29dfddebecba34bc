/*
 * Pairs a response code string with a typed payload named reason, whose type each subclass fixes.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

open class P2pResponse<T>(
        val code: String,
        val reason: T
)
