/*
 * Displays the two-step region and city choice for an editable invoice row and reports the row's
 * value. showRegionKno binds a blank row and titles the region. It then reports an empty result,
 * resets the city title and makes the city container depend on a region code. showCityKno binds
 * the full row, so result and isValid follow its city code. Every update goes through notifier,
 * whose default does nothing.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

open class KnoPaymentInvoiceRowView : FrameLayout, PaymentInvoiceRowDvoProvider, StrongViewExt {

	companion object {
		/**
		 * The cast holds only if the layout's root element is this class, and the inflated view is
		 * not attached to parent.
		 */
		fun newInstance(context: Context, parent: ViewGroup? = null): KnoPaymentInvoiceRowView = LayoutInflater.from(context).inflate(R.layout.kno_payment_invoice_row_view, parent, false) as KnoPaymentInvoiceRowView
	}

	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

	/**
	 * result and isValid read and cast this, so they throw if they run before the first show call
	 * sets it.
	 */
	override lateinit var dvo: PaymentInvoiceRowDvo

	private var regionKvo: PaymentInvoiceRowDvo? = null

	var notifier: (PaymentInvoiceRowDvo, Any) -> Unit = { _, _ -> }

	/**
	 * Only the city code counts. After a region pick it is empty, so the notifier gets "" and
	 * isValid is false until a city with any non-empty code is chosen.
	 */
	override val result: String? get() = (dvo as KnoPaymentInvoiceRowDvo).cityCode

	override fun isValid(): Boolean =
		(dvo as KnoPaymentInvoiceRowDvo).cityCode.isNotEmpty()

	override val disableBtnIfNotValid: Boolean = true

	/**
	 * Each of these getters calls findViewById on every access instead of keeping the view.
	 */
	val vKnoRegion: LinearLayout get() = findViewById(R.id.kno_region_container)
	private val vRegionTitle: AppCompatTextView get() = findViewById(R.id.kno_region_request_invoice_item_title)
	private val vRegionDivider: DividerView get() = findViewById(R.id.kno_region_request_invoice_item_divider)

	val vKnoCity: LinearLayout get() = findViewById(R.id.kno_city_container)
	private val vCityTitle: AppCompatTextView get() = findViewById(R.id.kno_city_request_invoice_item_title)

	override fun onFinishInflate() {
		super.onFinishInflate()

		showDivider(false)
	}

	open fun showRegionKno(dvo: KnoPaymentInvoiceRowDvo, requestFocus: Boolean = false) {
		this.regionKvo = dvo
		// A new region drops the chosen city, so the result is empty until a city is picked
		this.dvo = KnoPaymentInvoiceRowDvo(id = dvo.id, hint = "")

		vRegionTitle.text = dvo.regionName
		notifier(dvo, result.orEmpty())

		vCityTitle.text = Localizer.getString(R.string.shared_choose)
		vKnoCity.visible(dvo.regionCode.isNotEmpty(), View.GONE)
	}

	open fun showCityKno(dvo: KnoPaymentInvoiceRowDvo, requestFocus: Boolean = false) {
		this.dvo = dvo

		vCityTitle.text = dvo.cityName
		notifier(dvo, result.orEmpty())
	}

	fun showDivider(show: Boolean) {
		vRegionDivider.visible(show, View.GONE)
	}

}
