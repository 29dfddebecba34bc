/*
 * Exposes a session code and a language string to data-layer code.
 */
package kz.landavo.starbanking.data.dao

interface AppDaoBridge {
    val sessionCode: String
    val lang: String
}
