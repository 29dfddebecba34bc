/*
 * Shows the credit details rows and a repay button bound to a CreditDetailsViewModel. bind wires
 * LiveData observers scoped to the given LifecycleOwner: each non-null DVO rebuilds the pay
 * button, and each non-null row list rebuilds the rows container. Click handlers call the stored
 * provider at click time, so bind must run before any click.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.payButtonBackground
import kz.landavo.starbanking.utils.extension.repayButtonText

class InformationDetailsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * These getters run findViewById on every access rather than caching the child views.
     */
    private val vScroll get() = findViewById<NestedScrollView>(R.id.scroll_view)
    private val vRows get() = findViewById<LinearLayout>(R.id.installment_details_rows)
    private val vRepayBtn get() = findViewById<FrameLayout>(R.id.instalments_details_repay_button)
    private val vReferences get() = findViewById<View>(R.id.installment_references_button)

    /**
     * It is lateinit, so a pay or references click before bind would throw.
     */
    private lateinit var provider: () -> CreditDetailsViewModel

    fun bind(provider: () -> CreditDetailsViewModel, target: LifecycleOwner) {
        this.provider = provider
        val vm = provider()

        // Null emissions are skipped, and each non-null DVO replaces the button so its text,
        // colour and click target match the latest data.
        vm.informationDvo.observe(target) { dvo ->
            dvo ?: return@observe
            updatePayBtn(dvo)
        }

        vm.rows.observe(target) { rows ->
            rows ?: return@observe
            // The container is cleared first so that repeated emissions don't stack duplicate
            // rows.
            vRows.removeAllViews()
            rows.forEach {
                // Each row gets a callback that scrolls to the bottom of the rows. It is posted so
                // that it runs after the new layout has set vRows.bottom.
                vRows.addView(
                    it.createView(vRows) { vScroll.post { vScroll.scrollTo(0, vRows.bottom) } }
                )
            }
        }

        vReferences.setOnClickListener {
            this.provider().onReferencesClicked()
        }

        // Visibility is read from the feature toggle only once, at bind time.
        vReferences.visibility = if (FeatureToggle.debtAccountReference.isEnable) View.VISIBLE else View.GONE
    }


    /**
     * A new button is built on every call and swapped in for whatever the container held. Its
     * click passes this same dvo to onPayClick.
     */
    private fun updatePayBtn(dvo: CreditDetailsDvo) {
        val btn = AppCompatButton(context)
        btn.textSize = 14f
        btn.gravity = Gravity.CENTER
        btn.setTextColor(btn.context.getColorCompat(R.color.white))
        btn.text = dvo.repayButtonText(btn.context)
        btn.background = dvo.payButtonBackground(btn.context)
        btn.setSupportAllCaps(false)
        btn.setOnClickListener {
            provider().onPayClick(dvo)
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The fixed 48dp height overrides the WRAP_CONTENT given above.
        params.height = 48.dp
        btn.setPadding(24.dp, 0, 16.dp, 0)
        btn.layoutParams = params
        vRepayBtn.removeAllViews()
        vRepayBtn.addView(btn)
    }
}
