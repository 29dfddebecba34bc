/*
 * Lets an exchange info screen receive its title and rows as Singles. It is Parcelable so it can
 * be passed along, and context defaults to the injector's.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import android.content.Context
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector

interface ExchangeInfoBehavior : Parcelable {

    val context: Context
        get() = injector.context()

    val infoTitle: Single<String>

    val list: Single<List<ExchangeInfoItemDvo>>
}
