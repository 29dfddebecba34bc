/*
 * Shows a safe's prolongation choice on the transfer screen and reports it as the chosen credit
 * account. Clicks go to the view model, which changes its safe data. bind observes that data, so
 * every change rewrites the date range text, becomes selectedAccountCr and is passed to
 * onAccountCrSelected. bind must run before any click.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.visible

class SafeProlongationView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, def: Int = 0
) : FrameLayout(context, attributeSet, def), AccountCrUi, StrongViewExt {

    override var selectedAccountCr: Optional<AccountCr> = Optional.empty()
    // The first safeDvo value is observed in bind, before the transfer screen sets this
    // listener; the selection made then is handed on when the listener is set.
    override var onAccountCrSelected = { _: AccountCr? -> }
        set(value) {
            field = value
            selectedAccountCr.getIfNull()?.let(value)
        }

    /**
     * Both FrameLayout and AccountCrUi declare this; the view takes AccountCrUi's, which does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<AccountCrUi>.onActivityResult(requestCode, resultCode, data)
    }

    private val vFilterBtn get() = findViewById<LinearLayout>(R.id.safe_prolongate_filter)
    private val vFilterDate get() = findViewById<AppCompatTextView>(R.id.safe_prolongate_filter_date)
    private val vCheckBox get() = findViewById<AppCompatCheckBox>(R.id.safe_prolongate_checkbox)

    init {
        View.inflate(context, R.layout.safe_prolongation_view, this)
        vFilterBtn.setOnClickListener { viewModel().onFilterClicked() }
        vCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel().onProlongateCheckedChanged(isChecked)
            // The filter row follows the checkbox: it is shown while the box is ticked and GONE
            // otherwise.
            vFilterBtn.visible(isChecked, View.GONE)
        }
    }

    /**
     * Set only in bind, so a click before bind reads it unset and throws.
     */
    private lateinit var viewModel: () -> SafeProlongationViewModel

    @Suppress("UNCHECKED_CAST")
    override fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {
        // The cast is unchecked, so a supplier of another model type fails only when its result is
        // used, first on the next line.
        this.viewModel = viewModel as () -> SafeProlongationViewModel
        val vm = this.viewModel()
        // An expired safe starts with the checkbox and no filter row; otherwise only the filter
        // row is shown.
        vCheckBox.visible(vm.launcher.isExpired, View.GONE)
        vFilterBtn.visible(!vm.launcher.isExpired, View.GONE)
        // LiveData hands over its current value once the fragment is started, so the range built
        // in the view model's init shows without any click; each later set runs this block again.
        vm.safeDvo.observe(target, Observer { safeProlongation ->
            if (safeProlongation == null) return@Observer
            vFilterDate.text = Truss()
                .append(safeProlongation.formattedStartDate(vm.context))
                .append(" - ")
                .append(safeProlongation.formattedEndDate(vm.context))
                .build()
            selectedAccountCr = safeProlongation.optional()
            // The data object itself is passed as the account, and it is passed again on every
            // change, not only the first.
            onAccountCrSelected(safeProlongation)
        })
    }

    override fun setAccountCrBehavior(behavior: AccountsCrBehavior) {
        // No op
    }
}
