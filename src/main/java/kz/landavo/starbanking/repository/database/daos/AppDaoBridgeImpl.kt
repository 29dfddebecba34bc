/*
 * Supplies AppDaoBridge with the current language key from LocalRepository and the session code
 * from P2pInterceptor. Both getters read their source on each access, so callers always get the
 * present values.
 */
package kz.landavo.starbanking.repository.database.daos

import kz.landavo.starbanking.data.dao.AppDaoBridge
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.P2pInterceptor

class AppDaoBridgeImpl(
    val localRepository: LocalRepository,
    val p2pInterceptor: P2pInterceptor
) : AppDaoBridge {

    override val lang: String get() = localRepository.currentLanguageKey

    /**
     * A missing session code becomes an empty string, so callers never receive null.
     */
    override val sessionCode: String get() = p2pInterceptor.sessionCode ?: ""
}
