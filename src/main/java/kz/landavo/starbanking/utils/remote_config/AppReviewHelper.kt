/*
 * Shows the platform's in-app review flow only when remote config allows it. startProcess fetches
 * the "in_app_review" entry and parses it as RemoteConfig. It then requests a review only if the
 * entry is enabled and its value maps this helper's tag to true. The companion constants are the
 * tags, each naming an event after which a review may be asked, and startProcess must run in a
 * coroutine.
 */
package kz.landavo.starbanking.utils.remote_config

import androidx.appcompat.app.AppCompatActivity

import kz.landavo.starbanking.data.model.JsonHelper
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.startbanking.core.AppReviewProvider
import kz.landavo.startbanking.core.RemoteConfigProvider

class AppReviewHelper(val tag: String, val activity: AppCompatActivity) {

    companion object {
        const val ON_PRODUCT_ADD = "on_product_add"
        const val ON_SUCCESS_TRANSFER = "on_success_transfer"
        const val ON_SUCCESS_PAYMENT = "on_success_payment"
        const val ON_SUCCESS_CASHBACK_TRANSFER = "on_success_cashback_transfer"
        const val ON_EXIT = "on_exit"
    }

    /**
     * These getters read the injector on every access and cache nothing.
     */
    private val remoteConfigProvider: RemoteConfigProvider
        get() = getInjector().services.remoteConfigProvider

    private val appReviewProvider: AppReviewProvider
        get() = getInjector().services.appReviewProvider


    suspend fun startProcess() {
        fetchReviewStatus()
    }

    private suspend fun makeReview(activity: AppCompatActivity) {
        appReviewProvider.requestReviewFlow(activity, activity)
    }

    private suspend fun fetchReviewStatus() {
        // Any failure, whether bad JSON or a wrong value type, is only logged,
        // and no review is requested.
        try {
            val response = remoteConfigProvider.fetchReviewStatus("in_app_review")
            val parsed = JsonHelper.gson.fromJson(response, RemoteConfig::class.java)

            if (parsed.isEnabled) {
                // This unchecked cast expects value to be parsed as a JSON object of tag to
                // boolean, and a non-object value throws into the catch below.
                val enabledByTag = parsed.value as Map<String, Boolean>
                // A tag that is missing, or whose value is false, leaves the review unrequested.
                if (enabledByTag.containsKey(tag) && enabledByTag[tag] == true)
                    makeReview(activity)
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
