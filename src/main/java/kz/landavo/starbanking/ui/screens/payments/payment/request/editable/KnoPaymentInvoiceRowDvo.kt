/*
 * Holds a region and city choice for an editable payment invoice row and builds the row's view.
 * buildView inflates a KnoPaymentInvoiceRowView, gives it the notifier and shows the current
 * region. It then wires two pickers. A region pick writes the tax id, name and code onto this row
 * object and shows the region again. A city pick is queried by that tax id, writes the name and
 * code, and shows the city.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.view.View
import android.view.ViewGroup

import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.kno.KnosDropdownPickerView
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.extension.getAbsolutePostion

class KnoPaymentInvoiceRowDvo(
	id: String,
	hint: String,
	var regionTaxId: String = "",
	var regionName: String = "",
	var regionCode: String = "",
	var cityName: String = "",
	var cityCode: String = "",
) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.EDITABLE, hint) {

	override fun buildView(
		parent: ViewGroup,
		requestFocus: Boolean,
		actionCallback: (PaymentInvoiceRowDvo, PaymentInvoiceRowDvo.Action) -> Unit,
		notifier: (PaymentInvoiceRowDvo, Any) -> Unit,
	): View {
		return createView(parent).apply {
			// This is set before showRegionKno, because that call already reports through the
			// notifier.
			this.notifier = notifier

			showRegionKno(this@KnoPaymentInvoiceRowDvo)

			vKnoRegion.setOnClickListener {
				activity?.let {
					KnosDropdownPickerView.start(
						activity = it,
						launcher = KnosDropdownPickerView.Launcher(
							offset = getAbsolutePostion().y,
							value = "",
							hint = regionName
						)
					) { knoItemDvo ->
						regionTaxId = knoItemDvo.id
						regionName = knoItemDvo.name
						regionCode = knoItemDvo.code

						showRegionKno(this@KnoPaymentInvoiceRowDvo)
					}
				}
			}

			vKnoCity.setOnClickListener {
				activity?.let {
					// Cities are listed under the selected region's tax id
					KnosDropdownPickerView.start(
						activity = it,
						launcher = KnosDropdownPickerView.Launcher(
							offset = getAbsolutePostion().y,
							value = regionTaxId,
							hint = cityName
						)
					) { knoItemDvo ->
						cityName = knoItemDvo.name
						cityCode = knoItemDvo.code

						showCityKno(this@KnoPaymentInvoiceRowDvo)
					}
				}
			}
		}
	}

	/**
	 * The view comes from its own factory, inflated against the parent but not attached to it.
	 */
	private fun createView(parent: ViewGroup): KnoPaymentInvoiceRowView = KnoPaymentInvoiceRowView.newInstance(parent.context, parent)
}
