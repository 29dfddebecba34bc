/*
 * Shows the details of one fund holding. It builds its view model from the id in its Launcher and
 * sends action button taps to that view model. Each time the view model's state changes, it
 * redraws the toolbar title and the rows. The views are looked up from the current view on every
 * access.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests.details

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kotlin.reflect.KClass

class InvestDetailsFragment : StrongFragment() {
    override val layoutId: Int = R.layout.fragment_invests_fond_details

    /**
     * These return null when no view exists, so they are only dereferenced from onViewCreated
     * onward.
     */
    val vItems get() = view?.findViewById<LinearLayout>(R.id.fragment_invests_fond_details_rows)
    val vAction get() = view?.findViewById<Button>(R.id.fragment_invests_fond_details_action)
    val vToolbar get() = view?.findViewById<BaseToolbar>(R.id.vtoolbar)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // The holding id comes from the Launcher this fragment was started with.
        return mapOf(vmCreator(InvestFondDetailsViewModel::class, InvestFondDetailsViewModelFactory(launcher<Launcher>().id)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title stays empty until the first state arrives.
        vToolbar!!.setupToolbar("", R.drawable.ic_back_black)
        vAction!!.setOnClickListener { vm<InvestFondDetailsViewModel>().onActionClicked() }
        vm<InvestFondDetailsViewModel>().state.observe(viewLifecycleOwner) { state ->
            vToolbar!!.setupToolbar(state.title, R.drawable.ic_back_black)
            // Old rows are cleared before adding new ones, so repeated emissions replace the rows
            // instead of stacking them.
            vItems!!.removeAllViews()
            state.rows.forEach {
                vItems!!.addView(it.createView(vItems!!))
            }
        }
    }

    /**
     * Carries only the id of the holding to show.
     */
    @Parcelize
    class Launcher(val id: String) : Parcelable
}
