/*
 * Describes a payment form row that shows one choice from a fixed list and opens a dropdown picker
 * when tapped. The constructor derives the inherited valueName and value from the initial
 * selection, and buildView later rewrites those fields as the user picks. A pick comes back from
 * SimpleDropdownPickerView through a callback that stores it, redraws the row from this object and
 * passes the item to the notifier.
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

/**
 * Example: with selected null the row starts with valueName equal to emptyValueText and an empty
 * value, while a selection with title T and id X starts it with T and X.
 */
data class NewPaymentDropdownPickerDvo(
    override var id: String,
    val emptyValueText: String,
    val items: List<PaymentDropdownPickerDvoValue>,
    var selected: PaymentDropdownPickerDvoValue? = null,
    val showValueSubTitle: Boolean = false,
    override val hintTitle: String,
    override val showDivider: Boolean = false,
    override val asCard: Boolean
) : SimplePaymentInvoiceRowDvo(
    id = id,
    title = "",
    valueName = when (selected) {
        null -> emptyValueText
        else -> selected.title
    },
    value = when (selected) {
        null -> ""
        else -> selected.id
    },
    showValueAsPreview = showValueSubTitle
) {

    // Stays empty unless a pick is made while showValueSubTitle is true, and then holds that
    // item's subtitle.
    override var previewMaskedValue: CharSequence = ""

    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, PaymentInvoiceRowDvo.Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View = (super.buildView(parent, requestFocus, actionCallback, notifier) as SimplePaymentInvoiceRowView)
        .apply {
            show(this@NewPaymentDropdownPickerDvo)
            showAction(
                action = PaymentInvoiceRowDvo.Action(
                    "",
                    icon = this@NewPaymentDropdownPickerDvo.injector.provideImageLoader().load("drawable://${R.drawable.ic_expand_more}")
                ),
                callback = { callOnClick() }
            )
            applySimpleActionIconStyle()
            // Tapping the row, or its expand icon through callOnClick, opens the picker at the
            // row's vertical screen offset.
            setOnClickListener {
                SimpleDropdownPickerView.start(
                    activity = activity!!,
                    offset = getAbsolutePostion().y,
                    launcehr = items
                ) {
                    // The fields are updated before show runs so the redraw reflects the new pick,
                    // and only then is the notifier told.
                    selected = it
                    valueName = it.title
                    value = it.id
                    if (showValueSubTitle)
                        previewMaskedValue = it.subtitle
                    show(this@NewPaymentDropdownPickerDvo)
                    notifier.invoke(this@NewPaymentDropdownPickerDvo, it)
                }
            }
        }
}
