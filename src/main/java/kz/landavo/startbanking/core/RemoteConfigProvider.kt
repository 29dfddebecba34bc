/*
 * Declares a suspending lookup of the review status for a tag, with the remote configuration key
 * names held as constants in the companion.
 */
package kz.landavo.startbanking.core

interface RemoteConfigProvider {

    companion object {
        // Keys
        const val REVIEW_STATUS = "in_app_review"

        // Features
        const val FEATURES = "features"
    }

    suspend fun fetchReviewStatus(tag: String): String
}
