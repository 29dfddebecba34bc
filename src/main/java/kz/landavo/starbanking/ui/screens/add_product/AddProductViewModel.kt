/*
 * Runs the in-app review flow tagged "on_product_add" for the host activity, wrapped in an Rx
 * Single that is scheduled and subscribed through the base view model's helpers; the nested
 * Factory builds it with no arguments.
 */
package kz.landavo.starbanking.ui.screens.add_product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.remote_config.AppReviewHelper

class AddProductViewModel : StrongViewModel() {
    class Factory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns AddProductViewModel through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddProductViewModel() as T
        }
    }

    fun fetchReviewStatus() {
        withActivity { activity ->
            rxSingle {
                // The cast throws ClassCastException if the host activity is not an
                // AppCompatActivity.
                val reviewHelper = AppReviewHelper("on_product_add", activity as AppCompatActivity)
                reviewHelper.startProcess()
            }
                .scheduleOnApi()
                .doFinally { }
                .bindSubscribe()
        }
    }
}
