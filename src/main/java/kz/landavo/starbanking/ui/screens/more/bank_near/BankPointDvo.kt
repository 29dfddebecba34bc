/*
 * Helpers that turn a BankNearEntity into display values for the branch screens: an open or closed
 * label with its icon, whether the cash-in and cash-out marks show, and a two-part address.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.map_utils.addressParser

/**
 * Picks both the localized text and the icon from the single working flag, so the label and the
 * image always agree.
 */
fun BankNearEntity.workingState(): WorkingState {
    val text: String
    val image: ImageLoader.RequestBuilder

    if (working) {
        text = Localizer.getString(R.string.filter_working)
        image = Any().getInjector().provideImageLoader().load(R.drawable.ic_branch_is_working)
    } else {
        text = Localizer.getString(R.string.filter_not_working)
        image = Any().getInjector().provideImageLoader().load(R.drawable.ic_branch_not_working)
    }

    return WorkingState(text, image)
}

/**
 * True for every type except "cash_out", including types other than the two cash values.
 */
fun BankNearEntity.cashInVisible() = this.type != "cash_out"

/**
 * True only for "cash_in" or "cash_out", so a "cash_out" point shows cash out but not cash in.
 */
fun BankNearEntity.cashOutVisible() =
    this.type == "cash_in" || this.type == "cash_out"

/**
 * An empty address falls back to the description; otherwise this is element 0 of addressParser's
 * result.
 */
fun BankNearEntity.address(): String {
    if (address.isEmpty()) {
        return description
    }
    return addressParser(address)[0]
}

/**
 * An empty address gives an empty string; otherwise this is element 1 of addressParser's result.
 */
fun BankNearEntity.addressDetails(): String {
    if (address.isEmpty()) {
        return ""
    }
    return addressParser(address)[1]
}
