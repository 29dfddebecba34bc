/*
 * Loads a credit's details for the details screen and exposes them as two LiveData values: the
 * CreditDetailsDvo and the rows built from it. Loading starts as soon as the ViewModel is created.
 * The pay action and the references action both work from a loaded dvo. The references action
 * reads the account from informationDvo, so it depends on that load having completed.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeFragment
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment

class CreditDetailsViewModel(private val launcher: CreditDetailsLauncher) : StrongViewModel() {

    /**
     * Needed because the ViewModel takes a launcher in its constructor. create ignores modelClass
     * and always builds a CreditDetailsViewModel with an unchecked cast.
     */
    class Factory(val launcher: CreditDetailsLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CreditDetailsViewModel(launcher) as T
    }

    val rows = MutableLiveData<List<CreditDetailsItemDvo>>()
    val informationDvo = MutableLiveData<CreditDetailsDvo>()

    /**
     * Each emission carries the dvo as first and the row list as second, and both LiveData values
     * are replaced together.
     */
    init {
        bindSubscribe(launcher.behavior
                .getCreditDetailsDvo(launcher.productId)
                .scheduleOnDb()
                .doOnNext {
                    informationDvo.value = it.first
                    rows.value = it.second
                }, tag = "getCreditDetailsDvo")
    }

    /**
     * Hands the given dvo to the behavior's pay logic on the API scheduler, tagged so its
     * subscription can be told apart from the loading one.
     */
    fun onPayClick(dvo: CreditDetailsDvo) {
        bindSubscribe(launcher.behavior
                .onPayClick(dvo)
                .scheduleOnApi()
                .invoiceAction(), tag = "onPayClick"
        )
    }

    /**
     * If the details have not loaded yet, informationDvo.value is null and a null account goes
     * into the launcher; the reference type is always card.
     */
    fun onReferencesClicked() {
        invokeAction(VmAction { activity ->
            activity.nextFragment(
                    AddRequestReferenceTypeFragment(
                            AddRequestReferenceTypeLauncher(
                                    informationDvo.value?.account,
                                    AddRequestReferenceTypeLauncher.Type.card)
                    )
            ) { fadeAnimations() }
        })
    }

}
