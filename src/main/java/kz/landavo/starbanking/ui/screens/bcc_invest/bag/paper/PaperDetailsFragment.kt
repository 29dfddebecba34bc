/*
 * Displays one paper's details and a buy-or-sell button. Launcher arguments go through
 * PaperDetailsViewModelFactory into the view model, whose paper LiveData the fragment observes,
 * rebuilding its views on each emission; button taps go back to the view model.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import kotlin.reflect.KClass
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IconView

class PaperDetailsFragment : StrongFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_bcc_invest_paper_details

    /**
     * Each getter calls findViewById on every access and is null while no view exists; the !! uses
     * below assume the view is alive.
     */
    val vTitle: TextView?
        get() = view?.findViewById(R.id.fragment_bcc_invest_paper_details_title)

    val vAmount: TextView?
        get() = view?.findViewById(R.id.fragment_bcc_invest_paper_details_amount)

    val vItems: LinearLayout?
        get() = view?.findViewById(R.id.fragment_bcc_invest_paper_details_content)

    val vAction: AppCompatButton?
        get() = view?.findViewById(R.id.fragment_bcc_invest_paper_details_action)

    val vReletiveIncome: TextView?
        get() = view?.findViewById(R.id.fragment_bcc_invest_paper_details_reletiveInfo)

    val vBack: IconView?
        get() = view?.findViewById(R.id.include_back_icon)

    /**
     * The launcher's id, code and ownership flag are passed through the factory to the view model.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            PaperDetailsViewModel::class,
            PaperDetailsViewModelFactory(launcher<Launcher>().paperId, launcher<Launcher>().paperCode, launcher<Launcher>().myPaper)
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vBack!!.setOnClickListener { activity?.onBackPressed() }
        vAction!!.setOnClickListener {
            vm<PaperDetailsViewModel>().onActionClicked()
        }
        vm<PaperDetailsViewModel>().paper.observe(viewLifecycleOwner) {
            vAmount!!.text = it.amount
            vTitle!!.text = it.title
            vAction!!.text = it.actionTitle
            vReletiveIncome!!.text = it.relativeAmount

            // Clearing before adding keeps rows from piling up when paper emits again.
            vItems!!.removeAllViews()
            for (i in it.rows) {
                vItems!!.addView(i.createView(vItems!!))
            }
        }
    }

    /**
     * myPaper picks whether the id is looked up among held papers or offers, and whether the
     * action sells or buys.
     */
    @Parcelize
    class Launcher(val paperId: String, val paperCode: String, val myPaper: Boolean) : Parcelable
}
