/*
 * Defines what every add-account screen variant must supply: header color, title and name texts,
 * offered currencies and their alignment, agreement and button texts, and the action that opens
 * the account. Variants are Parcelable so the chosen one can travel in a Parcel.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account.behavior

import android.content.Context
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.startbanking.core.di.getCoreInjector

abstract class AddAccountBehavior : Parcelable {

    protected val context: Context = getCoreInjector().context

    abstract fun headerBgColor(): Int

    abstract fun title(): String
    abstract fun name(): String

    abstract fun currencyList(): List<String>
    abstract fun openAccount(currency: String): Single<VmAction>

    abstract fun agreementText(): String
    abstract fun openBtnText(): String

    abstract fun currencyListGravity(): Int
}
