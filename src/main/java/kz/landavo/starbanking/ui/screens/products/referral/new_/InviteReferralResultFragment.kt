/*
 * Closing screen of the referral invite flow. It shows a confirmation text that includes the
 * product name and finishes the whole activity on close or back. It uses no view model and gets
 * its only input from the Parcelable Launcher that newInstance attaches.
 */
package kz.landavo.starbanking.ui.screens.products.referral.new_

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import kotlin.reflect.KClass
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.utils.localizer.Localizer

class InviteReferralResultFragment : StrongFragment() {

    companion object {
        fun newInstance(launcher: Launcher): InviteReferralResultFragment {
            return InviteReferralResultFragment().launcher(launcher)
        }
    }

    override val layoutId: Int = R.layout.fragment_referral_result_

    val vResultText: AppCompatTextView?
        get() = view?.findViewById(R.id.referral_result_fragment_result)

    val vClose: AppCompatButton?
        get() = view?.findViewById(R.id.referral_result_fragment_close)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The launcher must have been attached through newInstance; without it this line throws.
        val launcher = launcher<Launcher>()!!

        vResultText?.text = Localizer.getString(
            R.string.referral_new_form_info,
            launcher.productName
        )

        vClose!!.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Back finishes the activity instead of returning to an earlier step, and true is returned
     * after doing so.
     */
    override fun handleActivityBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Carries only the product name that is inserted into the result text.
     */
    @Parcelize
    class Launcher(
        val productName: String
    ) : Parcelable
}
