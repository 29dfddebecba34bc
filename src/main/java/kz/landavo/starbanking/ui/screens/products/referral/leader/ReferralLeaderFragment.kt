/*
 * Shows a referral leaderboard: a toolbar, a progress view, a retry view and a list that mixes a
 * header item with leader rows. The list adapter picks a layout from each item's runtime type and
 * binds it. State comes from ReferralLeaderViewModel through LiveData that is tied to the view
 * lifecycle. Each state update switches the visible widgets and replaces the list items.
 */
package kz.landavo.starbanking.ui.screens.products.referral.leader

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferralLeaderFragment : StrongFragment() {

    override val layoutId: Int = R.layout.fragment_referral_leader
    /**
     * This is looked up again on every access, so it is null whenever the fragment has no view;
     * the !! calls below run only while the view exists.
     */
    val vList: RecyclerView? get() = view?.findViewById(R.id.list)
    val vProgress: ProgressView? get() = view?.findViewById(R.id.progress)
    val vRetry: RetryView? get() = view?.findViewById(R.id.retry)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(ReferralLeaderViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar),
            Localizer.getString(R.string.referral_actions_lider))

        // The delegation adapter matches each item by its class: ReferralLeaderDvo items use the
        // leader row layout, and ReferralHeaderDvo items use the header layout.
        vList!!.adapter = ListDelegationAdapter<List<Any>>(
            adapterDelegateLayoutContainer<ReferralLeaderDvo, Any>(R.layout.referral_leader_item) {
                bind {
                    containerView.findViewById<AppCompatTextView>(R.id.referral_leader_item_icon)
                        .text = item.position.toString()
                    containerView.findViewById<AppCompatTextView>(R.id.referral_leader_item_title)
                        .text = item.name
                    containerView.findViewById<AppCompatImageView>(R.id.referral_leader_item_cup)
                        .visibility(item.isChempion)
                    containerView.findViewById<AppCompatTextView>(R.id.referral_leader_item_amount)
                        .text = item.amount.formattedAmount()
                }
            },
            adapterDelegateLayoutContainer<ReferralHeaderDvo, Any>(R.layout.referral_leader_header) {
                bind {
                    containerView.findViewById<TextView>(R.id.referral_leader_header_amount)
                        .text = item.totalAmount.formattedAmount()

                    // The header reuses the row's view ids to show the current user's own entry;
                    // only here is the amount formatted with the accent color.
                    containerView.findViewById<AppCompatTextView>(R.id.referral_leader_item_icon)
                        .text = item.me.position.toString()
                    containerView.findViewById<AppCompatTextView>(R.id.referral_leader_item_title)
                        .text = item.me.name
                    containerView.findViewById<AppCompatImageView>(R.id.referral_leader_item_cup)
                        .visibility(item.me.isChempion)
                    containerView.findViewById<AppCompatTextView>(R.id.referral_leader_item_amount).text =
                        item.me.amount.formattedAmount(context.getColorCompat(R.color._colorAccent))
                }
            }
        )

        vm(ReferralLeaderViewModel::class) {
            state.observe(viewLifecycleOwner, Observer {
                // A null state is skipped, so the views keep whatever they last showed.
                it ?: return@Observer
                vProgress!!.visibility(it.progress)
                // The retry action looks the view model up again through vm rather than holding a
                // reference to it.
                vRetry!!.showRetry(it.error) {
                    vm(ReferralLeaderViewModel::class)?.onRetryClicked(it)
                }
                // The list is shown only when the screen is not loading and has no error; for
                // example, progress=true hides it even when data is present, but the items are
                // still set.
                vList!!.visibility(!it.progress && it.error == null)
                vList!!.setItems(it.data)
            })
        }
    }
}
