package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The "information" page of the repay-instalment sheet: a static page inflated from
 * repay_installment_information_view; the sheet binds nothing to it.
 */
class RepayInstallmentInformationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
