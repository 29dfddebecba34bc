/*
 * Shows the preferential exchange rate screen: a toolbar plus a PreferentialView. provideViewModel
 * registers a creator for PreferentialViewModel. onViewCreated then binds the rate view to that
 * model and to the view lifecycle, after setting the toolbar title.
 */
package kz.landavo.starbanking.ui.screens.exchange

import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.exchange.preferential.PreferentialView
import kz.landavo.starbanking.ui.screens.exchange.preferential.PreferentialViewModel
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.utils.localizer.Localizer

class PersonalExchangeFragment : StrongFragment() {

    override val layoutId = R.layout.fragment_personal_exchange_fragment

    /**
     * The cast is unchecked against null, so reading this while the fragment has no view throws
     * rather than returning null.
     */
    private val vRates: PreferentialView get() = view?.findViewById<View>(R.id.preferential_rate_view) as PreferentialView
    private val vToolbar: BaseToolbar? get() = view?.findViewById(R.id.vtoolbar)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(PreferentialViewModel::class)
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar!!.setupToolbar(Localizer.getString(R.string.convert_preferential))
        // A lambda is passed rather than the model itself, so the model is fetched only when bind
        // calls it. viewLifecycleOwner limits the binding to the current view's lifetime.
        vRates.bind({ vm(PreferentialViewModel::class) }, viewLifecycleOwner)
    }
}
