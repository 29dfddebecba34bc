/*
 * Shows the referral FAQ screen: sets up the toolbar, then observes ReferralFaqViewModel state to
 * toggle the progress, content and retry views and to fill the answer list. A tap on retry goes
 * back to the view model's onRetry, which fetches again.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info.faq

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.CashbackHelpView
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferralFaqFragment : StrongFragment() {

    override val layoutId = R.layout.fragment_referral_faq

    /**
     * The progress, retry and toolbar getters look the view up again on every access and yield
     * null when there is no view.
     */
    val vProgress: ProgressView? get() = view?.findViewById(R.id.progress)
    val vContent get() = view?.findViewById<View>(R.id.faqView) as CashbackHelpView
    val vRetry: RetryView? get() = view?.findViewById(R.id.retry)
    val vToolbar: BaseToolbar? get() = view?.findViewById(R.id.vtoolbar)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(ReferralFaqViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar!!.setupToolbar(
            text = Localizer.getString(R.string.referral_info_faq),
            icon = R.drawable.ic_back_black
        )

        vm(ReferralFaqViewModel::class) {

            state.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vProgress!!.visibility(it.progress)
                // Content shows once loading ends, and also whenever an error is set.
                vContent.visibility(it.progress.not() || it.error != null)
                vRetry!!.showRetry(it.error) { vm(ReferralFaqViewModel::class)?.onRetry(it) }

                // Items are reset on each emission; after an error the state still carries the
                // last loaded list.
                vContent.setItems(it.data)
            })

        }

    }
}
