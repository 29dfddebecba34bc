/*
 * Strategy for a help screen's title and content per product; it is Parcelable so it can travel
 * inside a launcher.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto

interface HelpBehavior : Parcelable {

    fun getTitle(): Single<String>

    fun getHelp(productId: Long): Single<InstalmentsHelpDto>
}
