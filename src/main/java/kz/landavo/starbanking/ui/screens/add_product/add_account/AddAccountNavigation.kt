/*
 * Declares a parcelable navigation step that yields a view-model action through an RxJava Single.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction

interface AddAccountNavigation : Parcelable {
    fun navigate(): Single<VmAction>
}
