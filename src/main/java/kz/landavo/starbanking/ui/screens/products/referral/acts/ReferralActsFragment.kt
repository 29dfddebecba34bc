/*
 * Shows the referral acts screen: a toolbar, a greeting banner, a tappable date-filter label and a
 * list of acts that can show a title row and act rows. onViewCreated sets up the static views,
 * sends filter and item taps to ReferralActsViewModel, and observes its filterText, list and
 * progress LiveData with viewLifecycleOwner. Both the list and progress observers set list and
 * empty-label visibility, so whichever emits last decides what is visible.
 */
package kz.landavo.starbanking.ui.screens.products.referral.acts

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.toPx
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.uikit.view.BccTextView
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.localizer.Localizer
import androidx.recyclerview.widget.RecyclerView

class ReferralActsFragment : StrongFragment() {

    override val layoutId: Int = R.layout.fragment_referral_acts

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(ReferralActsViewModel::class))

    /**
     * Each view getter calls findViewById on every access and goes through requireView, so it
     * throws if used before onViewCreated or after the view is destroyed.
     */
    private val vFilterDates get() = requireView().findViewById<AppCompatTextView>(R.id.filter_dates)
    private val vFilterActionBtn get() = requireView().findViewById<AppCompatImageView>(R.id.filter_action_btn)
    private val vFilterShare get() = requireView().findViewById<AppCompatImageView>(R.id.share_action_btn)
    private val vList get() = requireView().findViewById<RecyclerView>(R.id.fragment_referral_acts_list)
    private val vBanner get() = requireView().findViewById<TextView>(R.id.fragment_referral_acts_banner)
    private val viewModel get() = vm(ReferralActsViewModel::class)
    private val vToolbar get() = requireView().findViewById<BaseToolbar>(R.id.fragment_referral_acts_toolbar)
    private val vProgress get() = requireView().findViewById<ProgressView>(R.id.fragment_referral_acts_progress)
    private val vEmpty get() = requireView().findViewById<BccTextView>(R.id.fragment_referral_acts_empty)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar.setupToolbar(
            Localizer.getString(R.string.ref_acts),
            R.drawable.ic_back_black
        )
        // This screen shows the filter label but neither the filter action nor the share button.
        vFilterActionBtn.visibility = View.GONE
        vFilterShare.visibility = View.GONE
        // The banner is a bold, black greeting at 20 converted by toPx, then three line breaks,
        // then the agent acts text.
        vBanner.text = buildSpannedString {
            bold { inSpans(AbsoluteSizeSpan(20.toPx(requireContext()))) { color(requireContext().getColorCompat(R.color.black)) { append(Localizer.getString(R.string.hello)) } } }
            append('\n')
            append('\n')
            append('\n')
            append(Localizer.getString(R.string.ref_agent_acts))
        }

        vFilterDates.setOnClickListener {
            viewModel.onFilterClicked()
        }

        viewModel.filterText.observe(viewLifecycleOwner, Observer {
            // Null filter texts are skipped, leaving the previous label in place.
            it ?: return@Observer

            vFilterDates.text = it

        })

        initList()

        viewModel.progress.observe(viewLifecycleOwner, Observer { load ->
            load ?: return@Observer

            vProgress.visibility = if (load) View.VISIBLE else View.GONE
            vList.visibility = if (!load) View.VISIBLE else View.GONE
            // Reads list.value directly, treating null as empty; e.g. load false with no list yet
            // shows the empty label.
            vEmpty.visibility = if (!load && viewModel.list.value.orEmpty().isEmpty()) View.VISIBLE else View.GONE

        })

    }

    private fun initList() {
        // The adapter has two delegates, title rows and act rows, and passes act taps to
        // onItemClicked.
        vList.adapter = ListDelegationAdapter(
            referralActsTitleAdapter(),
            referralActsAdapter { act ->
                viewModel.onItemClicked(act)
            }
        )

        viewModel.list.observe(viewLifecycleOwner, Observer { items ->
            items ?: return@Observer

            vList.setItems(items)
            // Sets visibility from the items alone, without checking progress; the next progress
            // emission sets it again.
            vEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            vList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE

        })

    }

}
