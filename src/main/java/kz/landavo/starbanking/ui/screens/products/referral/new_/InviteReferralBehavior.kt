/*
 * Drives the referral invitation form inside the generic payment request screen: it builds the
 * form rows, reacts to edits and row actions, and submits the invitation. onPrepare loads referral
 * products and divisions together, then createRows pushes a product picker, name, phone, city
 * picker and footer text into the rows subject that observeRows exposes. Handlers edit row objects
 * in place and then push the same list again so observers redraw. requestInvoice reads the entered
 * values, refuses the user's own login number, checks the referral, and then either opens SMS
 * verification or confirms directly. Failures reach the screen as a short false pulse on the
 * validation subject.
 */
package kz.landavo.starbanking.ui.screens.products.referral.new_

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.data.model.api.referral.ReferralProductDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.contacts.PickContactFragment
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.NewPaymentDropdownPickerDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.PaymentDropdownPickerDvoValue
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.PhoneEditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.text.SimpleTextPaymentInvoceRowDvo
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.referral.ReferralUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class InviteReferralBehavior : PaymentRequestBehavior {

    companion object {
        const val PRODUCT_ROW = "PRODUCT_ROW"
        const val NAME_ROW = "NAME_ROW"
        const val PHONE_ROW = "PHONE_ROW"
        const val CITY_ROW = "CITY_ROW"
        const val FOOTER_TEXT_ROW = "FOOTER_TEXT_ROW"
        const val ACTION_OFERTA = "ACTION_OFERTA"
        /**
         * The mask has ten # slots (3+3+2+2), the same count of digits that PHONE_REGEX asks for.
         */
        const val PHONE_MASK = "+7 (###) ### ## ##"
        const val PHONE_REGEX = "([0-9]){10}"
        const val ACTION_CONTACTS = "ACTION_CONTACTS"

        /**
         * Parceling keeps no state. writeToParcel writes a single 1, and createFromParcel reads
         * and discards it and returns a fresh instance, so a restored behavior has empty rows and
         * validation until onPrepare runs again.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<InviteReferralBehavior> {
            override fun createFromParcel(source: Parcel): InviteReferralBehavior {
                source.readInt()
                return InviteReferralBehavior()
            }
            override fun newArray(size: Int): Array<InviteReferralBehavior?> = arrayOfNulls(size)
        }
    }

    /**
     * Each dependency getter asks the injector again on every access; nothing is cached here.
     */
    private val context: Context get() = getInjector(this).context()
    private val imageLoader: ImageLoader get() = getInjector(this).provideImageLoader()
    private val referralUseCase: ReferralUseCase get() = getInjector(this).referralUseCase
    private val divisionUseCase: DivisionUseCase get() = getInjector(this).divisionUseCase
    private val localRepo: LocalRepository get() = getInjector(this).provideLocalRepository()
    /**
     * Read from the local repository once, on first use, and then compared by exact string
     * equality with the phone the user enters. A later change to the stored login is not seen by
     * this instance.
     */
    private val currentUserPhone: String by lazy { localRepo.login }
    private val providersImageLoader: ProvidersImageLoader get() = getInjector(this).providersImageLoader

    /**
     * Holds the current form rows. It starts empty, so observeRows emits nothing until createRows
     * runs; after that, handlers mutate row objects and assign the same list back to make the
     * subject emit it again.
     */
    val rows: BehaviorSubject<Optional<List<PaymentInvoiceRowDvo>>> = BehaviorSubject.createDefault(Optional.empty())
    /**
     * Used only as a pulse: false is emitted and then empty right after, and observeValidation
     * drops the empty value. Current subscribers see the failure, while a late subscriber replays
     * nothing stale.
     */
    val validation: BehaviorSubject<Optional<Boolean>> = BehaviorSubject.createDefault(Optional.empty())

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    override fun observeValidation(): Observable<Boolean> =
            validation.filterOutOptional()

    /**
     * The divisions request completes without a value, so it is mapped to a dummy true to take
     * part in the zip. createRows runs only after both requests succeed, which lets it read
     * divisions synchronously; an error from either side fails the Completable and leaves rows
     * empty.
     */
    override fun onPrepare(): Completable =
            Single.zip(
                    referralUseCase.fetchReferralProducts(),
                    divisionUseCase.requestDivisions().toSingleDefault(true),
                    BiFunction { products: List<ReferralProductDto>, _: Boolean -> products })
                    .doOnSuccess { createRows(it) }
                    .ignoreElement()

    /**
     * Built anew on each read. The two pushed spans cover only the conditions text, so that part
     * shows in the accent color and underlined. The ACTION_OFERTA action is the one
     * onActionClicked answers by opening the offer PDF.
     */
    override val settings: PaymentRequestBehavior.Settings get() {
        val approveText = Truss()
                .append(Localizer.getString(R.string.referral_new_approve))
                .append(" ")
                .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.colorAccent)))
                .pushSpan(UnderlineSpan())
                .append(Localizer.getString(R.string.referral_oferta_conditions))
                .popSpan()
                .popSpan()
                .build()

        val closeAction = PaymentInvoiceRowDvo.Action(
                id = ACTION_OFERTA
        )

        return PaymentRequestBehavior.Settings(
                true,
                approveText,
                closeAction)
    }

    // An invitation moves no money, so there is no account to take.
    override fun selectAccounts(accountItemDvo: AccountItemDvo?): Completable = Completable.complete()

    override fun observeTitle(): Observable<String> =
            Localizer.getString(R.string.referral_new_send).toObservable()

    override fun observeRows() =
            rows.filterOutOptional()

    override fun requestInvoice(
            rows: List<RequestInvoiceRowResult>,
            selectedAccount: Optional<AccountItemDvo>,
            amount: Amount
    ): Single<VmAction> =
            Single.just(true)
                    .flatMap {
                        val productRow = rows.firstOrNull { it.id == PRODUCT_ROW }?.row as? NewPaymentDropdownPickerDvo
                        val phone = rows.firstOrNull { it.id == PHONE_ROW }?.value ?: ""
                        val name = rows.firstOrNull { it.id == NAME_ROW }?.value ?: ""
                        // The city is the selected picker title. The placeholder entry has an
                        // empty title, so leaving it selected sends an empty city.
                        val city = (rows.firstOrNull { it.id == CITY_ROW }?.row as? NewPaymentDropdownPickerDvo)?.selected?.title?.toString() ?: ""
                        // The user cannot invite their own phone number
                        if (phone == currentUserPhone) {
                            ((rows.firstOrNull { it.id == PHONE_ROW }?.row) as? PhoneEditablePaymentInvoiceRowDvo)?.errorToShow = Localizer.getString(R.string.referral_input_phone)
                            // Re-emitting the same list makes the phone row redraw with its new
                            // error, and the false pulse tells the screen that validation failed;
                            // the returned action does nothing.
                            this.rows.next = this@InviteReferralBehavior.rows.value
                            validation.next = false.optional()
                            validation.next = Optional.empty()
                            return@flatMap VmAction {}.toSingle()
                        }

                        // Without a selected product, both the product id and title fall back to
                        // empty strings.
                        val referralSmsBehavior = ReferralSmsBehavior(productRow?.selected?.id
                                ?: "", productRow?.selected?.title?.toString() ?: "", phone, name, city)
                        // checkReferral yields a Boolean. On an error the validation pulse fires,
                        // and the error still travels on to the caller because doOnError does not
                        // consume it.
                        referralUseCase.checkReferral(referralSmsBehavior.fields)
                                .doOnError {
                                    validation.next = false.optional()
                                    validation.next = Optional.empty()
                                }
                                .flatMap {
                                    // True routes through the SMS verifier with the same
                                    // referralSmsBehavior. False skips it and calls confirm with
                                    // an empty string, returning the action it yields directly.
                                    if (it) VmAction {
                                        val fragment = SmsVerifierFragment.newInstance(SmsLauncher(referralSmsBehavior))
                                        it.nextFragment(fragment) {
                                            fadeAnimations()
                                        }
                                    }.toSingle()
                                    else
                                        referralSmsBehavior.confirm("")
                                }
                    }

    override fun onDataChanges(
            dvo: PaymentInvoiceRowDvo,
            rowValues : List<RequestInvoiceRowResult>
    ): Completable =
            Completable.fromAction {
                // A phone change returns here with no further handling. Rows are re-emitted when
                // the number equals the user's own, or when a shown error is cleared for another
                // number.
                if (dvo is PhoneEditablePaymentInvoiceRowDvo && dvo.id == PHONE_ROW) {
                    val phone = (dvo.value)
                    if(phone== currentUserPhone) {
                        dvo.errorToShow =
                            Localizer.getString(R.string.referral_input_phone)
                        rows.next = this@InviteReferralBehavior.rows.value
                    } else if (!dvo.errorToShow.isNullOrEmpty()) {
                        // Clearing stores an empty string, which isNullOrEmpty treats as no error,
                        // so later numbers that differ from the login skip the re-emit.
                        dvo.errorToShow = ""
                        rows.next = this@InviteReferralBehavior.rows.value
                    }
                    return@fromAction
                }

                // A product change rewrites the footer with the new title: selecting a product
                // titled X formats referral_new_form_info with X. The list is re-emitted even when
                // no footer row is found.
                if (dvo is NewPaymentDropdownPickerDvo && dvo.id == PRODUCT_ROW) {
                    val selected = dvo.selected
                    (rows.value?.ifNull?.firstOrNull { it.id == FOOTER_TEXT_ROW } as? SimpleTextPaymentInvoceRowDvo)?.also { footerRow ->
                        footerRow.value = Localizer.getString(R.string.referral_new_form_info, selected?.title?.toString() ?: "")
                    }
                    rows.next = this@InviteReferralBehavior.rows.value
                }
            }

    /**
     * The keyboard is closed first for every action; unknown action ids do nothing else.
     */
    override fun onActionClicked(
            row: PaymentInvoiceRowDvo,
            rowAction: PaymentInvoiceRowDvo.Action
    ): Single<Optional<VmAction>> =
            VmAction {
                it.closeKeyboard()
                when (rowAction.id) {
                    ACTION_OFERTA ->
                        it.addFragment(PdfFragment(PdfFragment.Launcher(
                                title = Localizer.getString(R.string.referral_info_oferta),
                                share = false,
                                url = Localizer.getString(R.string.referral_oferta_link)
                        ))) {
                            fadeAnimations()
                            // The PDF screen is put on the back stack under the class's canonical
                            // name, so back navigation pops it.
                            addToBackStack(PdfFragment::class.java.canonicalName)
                        }
                    ACTION_CONTACTS -> {
                        // The contacts action sits on the name row, but the picked contact fills
                        // both rows. The callback may receive null, in which case nothing changes.
                        // Otherwise the phone row gets the own-number error when the contact phone
                        // equals the login, or has its error cleared otherwise; then the list is
                        // re-emitted so the form redraws.
                        PickContactFragment.start(it) {
                            val phoneRow = (rows.value?.ifNull?.firstOrNull { it.id == PHONE_ROW }) as? PhoneEditablePaymentInvoiceRowDvo
                            val nameRow = (rows.value?.ifNull?.firstOrNull { it.id == NAME_ROW }) as? EditablePaymentInvoiceRowDvo
                            it?.also {
                                phoneRow?.errorToShow = if(currentUserPhone== it.phone) Localizer.getString(R.string.referral_input_phone) else ""
                                phoneRow?.value = it.phone
                                phoneRow?.staticValue = EditablePaymentInvoiceRowDvo.Value(it.name, it.phone)
                                phoneRow?.icon = providersImageLoader.mobileServiceImage("")
                                nameRow?.value = it.name
                                rows.next = rows.value ?: Optional.empty()
                            }
                        }
                    }
                    else -> Unit
                }

            }.optional().toSingle()

    /**
     * Called from onPrepare after divisions were requested. It blocks on the first value of each
     * division stream and falls back to an empty list if a stream completes without emitting.
     */
    private fun createRows(products: List<ReferralProductDto>) {
        val divisions = divisionUseCase.observeDivisions().blockingFirst(listOf())
        val selectedDivisionId = divisionUseCase.observeSelectedDivision().blockingFirst(listOf())
        // Divisions with an empty id or the id "0" are left out of the city picker.
        var cityPickerItems = divisions
                .filter {it.id.isNotEmpty() && it.id!="0" }
                .map { PaymentDropdownPickerDvoValue(id = it.id, hint = Localizer.getString(R.string.referral_new_form_city), title = it.name, subtitle = "") }
                .toMutableList()

        // A placeholder with an empty id and title goes at index 0, ahead of the real cities.
        cityPickerItems.add(0, PaymentDropdownPickerDvoValue(id = "", hint = Localizer.getString(R.string.referral_input_city), title = "", subtitle =  ""))
        // Selection order is: first, the city whose id equals the first selected division's id;
        // otherwise index 1, the first real city; otherwise index 0, the placeholder. For example,
        // divisions with ids 5 and 7 and no selected division give items [placeholder, 5, 7] and
        // pick 5. With no divisions left after filtering, the placeholder is picked.
        var selectedCityPicker = cityPickerItems.firstOrNull {
            it.id ==  selectedDivisionId.firstOrNull()?.id
        }

        if (selectedCityPicker == null) {
            selectedCityPicker = cityPickerItems.getOrNull(1)
            if (selectedCityPicker == null ) {
	               selectedCityPicker = cityPickerItems.firstOrNull()
	           }
        }

	    // Each product becomes a picker item keyed by its product code, and the first product is
	    // preselected. With no products, nothing is selected and the footer is formatted with an
	    // empty title.
	    val pickerItems = products.map {
            PaymentDropdownPickerDvoValue(id = it.productCode, hint = Localizer.getString(R.string.referral_new_form_product), title = it.description, subtitle =  "")
        }
        val selectedPicker = pickerItems.firstOrNull()

        // Assigning a new list replaces any earlier rows, so entries the user already made are
        // lost if onPrepare runs again.
        rows.next =
                listOf<PaymentInvoiceRowDvo>(
                        NewPaymentDropdownPickerDvo(
                                id = PRODUCT_ROW,
                                items = pickerItems,
                                hintTitle = Localizer.getString(R.string.referral_new_form_product),
                                emptyValueText = Localizer.getString(R.string.referral_new_form_product),
                                selected = selectedPicker,
                                asCard = true
                        ),
                        EditablePaymentInvoiceRowDvo(
                                id = NAME_ROW,
                                hintTitle = Localizer.getString(R.string.referral_new_form_name),
                                hint = Localizer.getString(R.string.referral_input_name),
                                value = "",
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                                showDivider = false,
                                action = PaymentInvoiceRowDvo.Action(
                                        id= ACTION_CONTACTS,
                                        icon = imageLoader.load(R.drawable.ic_contacts_accent),
                                        bgColor = context.getColorCompat(R.color.white),
                                        extraPadding = 0.dp
                                ),
                                asCard = true
                        ),
                        PhoneEditablePaymentInvoiceRowDvo(
                                id = PHONE_ROW,
                                hintTitle = Localizer.getString(R.string.payments_mobile_number) ?: "",
                                hint = "+7 (___) ___ __ __",
                                value = "",
                                validationRegEx = PHONE_REGEX,
                                inputType = InputType.TYPE_CLASS_PHONE,
                                mask = PHONE_MASK,
                                showDivider = false,
                                phoneProviderAction = null,
                                asCard = true
                        ),
                        NewPaymentDropdownPickerDvo(id = CITY_ROW,
                                items = cityPickerItems,
                                selected = selectedCityPicker,
                                emptyValueText = Localizer.getString(R.string.referral_new_form_city),
                                hintTitle = Localizer.getString(R.string.referral_new_form_city),
                                asCard = true
                        ),
                        SimpleTextPaymentInvoceRowDvo(
                                id = FOOTER_TEXT_ROW,
                                value = Localizer.getString(R.string.referral_new_form_info, selectedPicker?.title?.toString() ?: "")
                        )
                ).optional()
    }
}
