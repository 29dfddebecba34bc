/*
 * Shows the screen for opening a special account: the open button stays disabled until the
 * requirements checkbox is checked, and a click is passed to the view model. The fragment then
 * observes the view model's state and uses each emitted value to set the progress indicators, the
 * FAQ list and the retry view.
 */
package kz.landavo.starbanking.ui.screens.add_product.special

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.CashbackHelpView
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.localizer.Localizer

class NewEpvSpecialAccountFragment : StrongFragment() {
    override val layoutId = R.layout.fragment_new_special_account
    /**
     * Each accessor looks the view up again on every read and returns null when there is no view,
     * so the !! calls below are only sound while the view exists.
     */
    val vProgress get() = view?.findViewById<ProgressView>(R.id.progress)
    val vRetry get() = view?.findViewById<RetryView>(R.id.retry)
    val vBack get() = view?.findViewById<IconView>(R.id.fragment_new_special_account_back)
    val vFullProgress get() = view?.findViewById<FullProgressView>(R.id.fullprogress)
    val vOpen get() = view?.findViewById<Button>(R.id.fragment_new_special_account_open)
    val vReqCheckbox get() = view?.findViewById<AppCompatCheckBox>(R.id.fragment_new_special_account_req)
    val vReqTextView get() = view?.findViewById<HtmlTextView>(R.id.fragment_new_special_account_req_tv)
    /**
     * Unlike the others, this casts without a null check, so reading it when there is no view
     * throws.
     */
    val vFaq get() = view?.findViewById<View>(R.id.faqView) as CashbackHelpView

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> = mapOf(vmCreatorr(NewEpvSpecialAccountViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vBack!!.setOnClickListener { router.exit() }
        // The button starts disabled and the box unchecked, so opening needs an explicit check,
        // and unchecking the box disables the button again.
        vOpen!!.isEnabled = false
        vOpen!!.setOnClickListener { vm(NewEpvSpecialAccountViewModel::class).onOpenClicked() }
        vReqCheckbox!!.isChecked = false
        vReqCheckbox!!.setOnCheckedChangeListener { _, isChecked ->
            vOpen!!.isEnabled = isChecked
        }
        // The two localized strings are joined with an HTML line break so that HtmlTextView shows
        // them on separate lines.
        vReqTextView!!.text = Localizer.getString(R.string.account_open_check_requirements) + "<br>" + Localizer.getString(R.string.account_open_check_requirements_additional)

        vm(NewEpvSpecialAccountViewModel::class) {
            state.observe(viewLifecycleOwner) { dvo ->
                vProgress!!.isVisible = dvo.progress
                vFullProgress!!.isVisible = dvo.fullProgress
                // The FAQ is hidden while progress is true and shown again once it turns false.
                vFaq.isVisible = !dvo.progress
                vFaq.setItems(dvo.faq)
                // The retry view is handed the optional error from the state, and its callback
                // passes its argument on to onRetry.
                vRetry!!.showRetry(dvo.error) { vm(NewEpvSpecialAccountViewModel::class).onRetry(it) }
            }
        }
    }
}
