/*
 * Shows one partner: a header filled from the PartnerDvo carried in the fragment arguments, and a
 * list of that partner's contents. Only social clicks are forwarded, to PartnerDetailsViewModel;
 * partner-row clicks do nothing. The newInstance method stores the launcher under LAUNCHER, and
 * onViewCreated reads it back under the same key, so the fragment needs that argument to start.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter.PartnersAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details.PartnerDetailsLauncher.Companion.LAUNCHER
import kz.landavo.starbanking.ui.widgets.IconView

class PartnerDetailsFragment : StrongFragment() {

    override val layoutId: Int = R.layout.partner_details_fragment

    /**
     * These getters search requireView() on every access, so they work only while the view exists
     * and keep no reference beyond it.
     */
    private val vName: AppCompatTextView get() = requireView().findViewById(R.id.partner_details_header_name)
    private val vIcon: IconView get() = requireView().findViewById(R.id.partner_details_header_icon)
    private val vCategory: AppCompatTextView get() = requireView().findViewById(R.id.partner_details_header_category)
    private val vInstallment: AppCompatTextView get() = requireView().findViewById(R.id.partner_details_header_installment)
    private val vUrl: AppCompatTextView get() = requireView().findViewById(R.id.partner_details_header_url)
    private val vCashback: AppCompatTextView get() = requireView().findViewById(R.id.partner_details_header_cashback)
    private val vToolbar: IconView get() = requireView().findViewById(R.id.include_back_icon)
    private val vList: RecyclerView get() = requireView().findViewById(R.id.partner_details_list)

    /**
     * This is assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var adapter: PartnersAdapter

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(PartnerDetailsViewModel::class, PartnerDetailsViewModelFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar.setOnClickListener { activity?.onBackPressed() }
        // The type is left null here, so any partner rows show instalment text and hide cashback.
        adapter = PartnersAdapter(
            onItemClicked = { },
            onSocialClicked = { vm(PartnerDetailsViewModel::class).onSocialClick(it) }
        )
        vList.adapter = adapter

        val launcher = requiredArg { arguments?.getParcelable<PartnerDetailsLauncher>(LAUNCHER) }
        val partnerDvo = launcher.partnerDvo
        // If the partner has no icon, the header icon keeps whatever the layout sets.
        partnerDvo.icon?.also { vIcon.loadImage { load -> it.into(load) } }
        vName.text = partnerDvo.name
        vCategory.text = partnerDvo.category
        vInstallment.text = partnerDvo.installment
        vUrl.text = partnerDvo.site
        vCashback.text = partnerDvo.cashback


        // Items are set after the adapter is attached to the list.
        adapter.setItems(partnerDvo.contents)
    }

    companion object {

        /**
         * Building the fragment through this method is what puts the launcher into the arguments
         * that onViewCreated requires.
         */
        fun newInstance(launcher: PartnerDetailsLauncher): Fragment =
            PartnerDetailsFragment().apply {
                arguments = Bundle().apply { putParcelable(LAUNCHER, launcher) }
            }

    }

}
