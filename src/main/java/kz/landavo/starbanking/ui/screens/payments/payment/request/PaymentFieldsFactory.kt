/*
 * Builds a row model for each payment service parameter. Impl picks the row kind from the
 * lowercased parameterType: tax_list, year, trf and ticket_type give selector rows, and every
 * other type gives an editable row. For editable rows it also works out the input mask, the
 * keyboard type, the starting value and an optional trailing action. That action's id is one of
 * the companion constants.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.content.Context
import android.text.InputType
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.KnoPaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.ShymPersonPaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.ShymTicketPaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.YearPaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.localizer.Localizer
import java.util.Locale

interface PaymentFieldsFactory {

    /**
     * params maps parameter names to prefilled values, which override the parameter's own value.
     */
    fun create(
        param: PaymentServiceDetailsModel.Param,
        showDivider: Boolean = false,
        params: Map<String, String> = emptyMap(),
        canEditable: Boolean = true,
        serviceCode: String,
    ): PaymentInvoiceRowDvo

    class Impl : PaymentFieldsFactory {

        /**
         * Both getters go through the injector on every access instead of caching the result.
         */
        private val context: Context get() = injector.context()

        private val imageLoader: ImageLoader get() = injector.provideImageLoader()

        override fun create(
            param: PaymentServiceDetailsModel.Param,
            showDivider: Boolean,
            params: Map<String, String>,
            canEditable: Boolean,
            serviceCode: String,
        ): PaymentInvoiceRowDvo {
            return when (param.parameterType.lowercase(Locale.ROOT)) {
                "tax_list" -> createKnoInvoiceRow(param)
                "year" -> createYearInvoiceRow(param)
                "trf" -> shymGetTicketType(param, serviceCode)
                "ticket_type" -> shymGetPersonType(param, serviceCode)
                else -> createEditableInvoiceRow(param, params, showDivider, canEditable, serviceCode)
            }
        }

        /**
         * Selector rows start with the localized shared_choose string as their shown value.
         */
        private fun createKnoInvoiceRow(param: PaymentServiceDetailsModel.Param) = KnoPaymentInvoiceRowDvo(
            id = param.parameter,
            hint = param.description,
            regionName = Localizer.getString(R.string.shared_choose)
        )

        private fun createYearInvoiceRow(param: PaymentServiceDetailsModel.Param) = YearPaymentInvoiceRowDvo(
            id = param.parameter,
            hint = param.description,
            year = Localizer.getString(R.string.shared_choose)
        )

        private fun createEditableInvoiceRow(
            param: PaymentServiceDetailsModel.Param,
            params: Map<String, String>,
            showDivider: Boolean,
            canEditable: Boolean,
            serviceCode: String,
        ): EditablePaymentInvoiceRowDvo {
            // NBSPK gets the fixed IBAN mask; in any other mask each * becomes #, so "****-**"
            // turns into "####-##".
            val mask = if (param.parameter == "NBSPK") IBAN_MASK else param.mask.replace("*", "#")
            val inputType = when (param.parameterType.lowercase(Locale.ROOT)) {
                "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                "datetime" -> InputType.TYPE_CLASS_DATETIME
                "date_calendar" -> InputType.TYPE_NULL
                "number", "barcode", "iin", "tel", "phone" -> InputType.TYPE_CLASS_PHONE
                "date" -> {
                    // Only the VDATE field of KANATNAYA_SHIM gets no keyboard; every other date
                    // field uses the date variation.
                    if (param.parameter == "VDATE" && serviceCode == "KANATNAYA_SHIM") {
                        InputType.TYPE_NULL
                    } else {
                        InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
                    }
                }
                "text" -> {
                    // Likewise only TRFEE of PARKOVKA_SHYM gets no keyboard, and every other text
                    // field uses plain text input.
                    if (param.parameter == "TRFEE" && serviceCode == "PARKOVKA_SHYM") {
                        InputType.TYPE_NULL
                    } else {
                        InputType.TYPE_CLASS_TEXT
                    }
                }

                else -> InputType.TYPE_CLASS_TEXT
            }

            // A prefilled value wins over the default: with params {ACC=123}, parameter ACC starts
            // as "123" even if param.value is set.
            val value = params[param.parameter] ?: param.value

            val action = when (param.parameterType.lowercase(Locale.ROOT)) {
                "date", "date_calendar" -> PaymentInvoiceRowDvo.Action(
                        id = DATE_CALENDAR_ACTION,
                        icon = imageLoader.load(R.drawable.ic_calendar_accent),
                        extraPadding = 8.dp
                )
                "barcode", "iin" -> PaymentInvoiceRowDvo.Action(
                    id = BARCODE_ACTION,
                    icon = imageLoader.load("drawable://${R.drawable.ic_barcode}"),
                    extraPadding = 8.dp
                )
                else -> null
            }

            // hintTitle is taken from note and hint from description; the regex and the length
            // limits are passed on as given.
            return EditablePaymentInvoiceRowDvo(
                id = param.parameter,
                hintTitle = param.note,
                value = value,
                inputType = inputType,
                mask = mask,
                validationRegEx = param.regexpClause,
                hint = param.description,
                showDivider = showDivider,
                action = action,
                minLength = param.minSize,
                maxLength = param.maxSize,
                canEditable = canEditable
                )
        }

        private fun shymGetTicketType(param: PaymentServiceDetailsModel.Param, serviceCode: String) =
            ShymTicketPaymentInvoiceRowDvo(id = param.parameter, hint = param.description, name = Localizer.getString(R.string.shared_choose), serviceCode = serviceCode)

        private fun shymGetPersonType(param: PaymentServiceDetailsModel.Param, serviceCode: String) =
            ShymPersonPaymentInvoiceRowDvo(id = param.parameter, hint = param.description, name = Localizer.getString(R.string.shared_choose), serviceCode = serviceCode)
    }

    /**
     * Ids set on the trailing Action of editable rows, one for each action kind.
     */
    companion object {
        const val DATE_CALENDAR_ACTION = "DATE_CALENDAR_ACTION"
        const val BARCODE_ACTION = "BARCODE_ACTION"
    }
}
