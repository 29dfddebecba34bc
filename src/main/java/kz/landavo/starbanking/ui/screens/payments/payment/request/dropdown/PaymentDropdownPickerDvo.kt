/*
 * Builds an older variant of the dropdown payment row that draws a separate row object derived
 * from the selected item instead of drawing itself. createFrom maps a selected item to a
 * SimplePaymentInvoiceRowDvo. When nothing is selected, buildView instead draws a placeholder row
 * that holds emptyValueText. Both a pick from the picker and an existing selection reach the
 * notifier.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown

import android.view.View
import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.picker.SimpleDropdownPickerView
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.simple.SimplePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.simple.SimplePaymentInvoiceRowView
import kz.landavo.starbanking.utils.extension.getAbsolutePostion

@Deprecated("use new one")
class PaymentDropdownPickerDvo(
    id: String,
    val titleHint: String,
    val emptyValueText: String,
    showDivider: Boolean = false,
    val items: List<PaymentDropdownPickerDvoValue>,
    var selected: PaymentDropdownPickerDvoValue? = null,
    valueNameIsMainValue: Boolean = false,
    asCard: Boolean = false
) : SimplePaymentInvoiceRowDvo(
    id = id,
    title = "",
    valueName = emptyValueText,
    value = "",
    hintTitle = titleHint,
    showDivider = showDivider,
    valueNameIsMainValue = valueNameIsMainValue,
    asCard = asCard
) {

    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, PaymentInvoiceRowDvo.Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View = (super.buildView(parent, requestFocus, actionCallback, notifier) as SimplePaymentInvoiceRowView).apply {
        // Without a selection the row shows the empty-value text as its title
        show(dvo = createFrom(selected)
            ?: SimplePaymentInvoiceRowDvo(
                id = "",
                title = emptyValueText,
                valueName = "",
                value = "",
                hintTitle = titleHint,
                showDivider = showDivider,
                asCard = asCard
            ))

        showAction(
            action = PaymentInvoiceRowDvo.Action(
                "",
                icon = this@PaymentDropdownPickerDvo.injector.provideImageLoader().load("drawable://${R.drawable.ic_expand_more}")),
            callback = { callOnClick() }
        )
        applySimpleActionIconStyle()
        // The picker opens at the row's vertical screen position, and on a pick the selection is
        // stored, the row is redrawn from the derived object and the notifier receives the item.
        setOnClickListener {
            SimpleDropdownPickerView.start(
                activity = activity!!,
                offset = getAbsolutePostion().y,
                launcehr = items
            ) {
                selected = it
                // createFrom returns null only for a null argument, so with a picked item this
                // always redraws.
                createFrom(it)?.let { dvo-> show(dvo) }
                notifier.invoke(this@PaymentDropdownPickerDvo, it)
            }
        }
        // Reports a preselected item during each build, so listeners get the initial choice
        // without a tap.
        selected?.let { notifier.invoke(this@PaymentDropdownPickerDvo, it) }
    }

    /**
     * Example: an item with title T, subtitle S and hint H yields a row with valueName T, value S
     * and hintTitle H, while the divider, main-value and card flags come from this object.
     */
    fun createFrom(selected: PaymentDropdownPickerDvoValue?) = when {
        selected == null -> null
        else -> SimplePaymentInvoiceRowDvo(
            id = selected.id,
            title = "",
            valueName = selected.title,
            value = selected.subtitle,
            hintTitle = selected.hint,
            showDivider = showDivider,
            valueNameIsMainValue = valueNameIsMainValue,
            asCard = asCard
        )
    }

}
