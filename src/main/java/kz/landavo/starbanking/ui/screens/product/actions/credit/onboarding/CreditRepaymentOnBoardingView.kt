/*
 * Shows one onboarding page. newInstance packs an item's title, description and image id into the
 * fragment arguments, and onViewCreated reads them back into the views of the inflated layout.
 * Keeping the data in arguments rather than in fields lets the values survive when the system
 * recreates the fragment.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import kz.landavo.starbanking.R
import kz.landavo.starbanking.uikit.view.BccTextView

class CreditRepaymentOnBoardingView : Fragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        private const val ARG_IMAGE = "ARG_IMAGE"

        fun newInstance(item: CreditRepaymentOnBoardingItemDvo): CreditRepaymentOnBoardingView {
            val args = Bundle()
            args.putInt(ARG_IMAGE, item.image)
            args.putString(ARG_TITLE, item.title)
            args.putString(ARG_DESCRIPTION, item.description)

            val fragment = CreditRepaymentOnBoardingView()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Each view getter looks the view up again on every access. It throws if called before
     * onCreateView has returned a view or after that view is destroyed.
     */
    private val vTitle: BccTextView
        get() = view!!.findViewById(R.id.partial_repayment_on_boarding_title)

    private val vDescription: BccTextView
        get() = view!!.findViewById(R.id.partial_repayment_on_boarding_description)

    private val vImage: AppCompatImageView
        get() = view!!.findViewById(R.id.partial_repayment_on_boarding_image)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.item_partial_repayment_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vTitle.text = arguments?.getString(ARG_TITLE)
        vDescription.text = arguments?.getString(ARG_DESCRIPTION)
        // getInt yields 0 for a missing key, so the fallback drawable applies only when arguments
        // itself is null.
        vImage.setImageResource(arguments?.getInt(ARG_IMAGE) ?: R.drawable.ic_partial_repayment_on_boarding_important)
    }
}
