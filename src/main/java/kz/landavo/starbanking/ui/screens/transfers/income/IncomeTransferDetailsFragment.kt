/*
 * Shows the details of an incoming transfer and lets the user accept or cancel it. The launcher
 * stored in the arguments builds three view models. The main one exposes LiveData that this
 * fragment observes to fill the info rows, comments, pickers and container visibility, while the
 * document and country pickers bind to their own view models. On accept, the visible containers,
 * the pickers, the agreement checkbox and the current income value go to IncomeAcceptValidator,
 * and the view model hears only what the validator passes to its callback.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.income_transfer_details_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.income.behaviors.IncomeDetailsMt100Behavior
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryPicker
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryViewModel
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocumentPicker
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocumentPickerViewModel
import kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory.EconomySectorPicker
import kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory.NarrativeView
import kz.landavo.starbanking.ui.screens.transfers.income.knp.KnpPicker
import kz.landavo.starbanking.ui.screens.transfers.income.residence.ResidencePicker
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.substringOrNull
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class IncomeTransferDetailsFragment : StrongFragment() {

    companion object {
        /**
         * The launcher is stored under "EXTRA_LAUNCHER", the same key provideViewModel reads, so
         * both places must change together.
         */
        fun newInstance(launcher: IncomeLauncher) = IncomeTransferDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_LAUNCHER", launcher)
            }
        }
    }

    override val layoutId = R.layout.income_transfer_details_fragment

    /**
     * These getters resolve synthetic view ids on each access, so they are only usable while the
     * fragment's view exists.
     */
    private val vToolbar: Toolbar get() = toolbar
    private val vComments: DynamicRowsLinerLayout get() = income_comments
    private val vRows: DynamicRowsLinerLayout get() = income_rows
    private val vCountryResidenceContainer: LinearLayout get() = country_residence_container
    private val vEconomySectorKnpNarrativeContainer: LinearLayout get() = economy_sector_knp_narrative_container
    private val vCountryPicker: CountryPicker get() = country_picker
    private val vResidencePicker: ResidencePicker get() = residence_picker
    private val vEconomySectorPicker: EconomySectorPicker get() = economy_sector_picker
    private val vKnpPicker: KnpPicker get() = knp_picker
    private val vNarrativeView: NarrativeView get() = narrative_view


    private val vDocPicker: DocumentPicker get() = income_doc_picker
    private val vAccountPicker: AccountsPickerView get() = income_transfer_details_picker
    private val vCheckBox: AppCompatCheckBox get() = income_agreement_checkbox
    private val vCancelBtn: AppCompatButton get() = income_cancel_btn
    private val vAcceptBtn: AppCompatButton get() = income_accept_btn
    private val vProgress: FullProgressView get() = income_progress
    private val vAgreement: AppCompatTextView get() = add_account_agreement

    private val validator = IncomeAcceptValidator()

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // The same launcher configures the main view model and gives CountryViewModel its initial
        // country code.
        val launcher = requiredArg<IncomeLauncher> { getParcelable("EXTRA_LAUNCHER") }
        return mapOf(
            vmCreator(IncomeTransferDetailsViewModel::class, IncomeTransferDetailsViewModel.Factory(launcher)),
            vmCreator(DocumentPickerViewModel::class),
            vmCreator(CountryViewModel::class, CountryViewModel.Factory(launcher.countryCode))
        )
    }

    /**
     * Looks up the main view model among those registered in provideViewModel on each access.
     */
    private val vm
        get() = vm(IncomeTransferDetailsViewModel::class)

    /**
     * Created once per fragment and attached to the agreement text in makeAgreementClickable.
     */
    private val onAgreementClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            vm.onAgreementClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, "", R.drawable.ic_close_black)
        bindPickers()
        setOnClickListeners()
        configVm()
        makeAgreementClickable()
    }

    private fun bindPickers() {
        // Each lambda hands the picker a way to fetch its own view model from this fragment.
        vDocPicker.bind(this) { vm(DocumentPickerViewModel::class) }
        vCountryPicker.bind(this) { vm(CountryViewModel::class) }
    }

    private fun setOnClickListeners() {

        vCancelBtn.setOnClickListener {
            vm.onCancelClick()
        }
        vAcceptBtn.setOnClickListener {
            // This may be null if the income has not loaded yet; it reaches the validator
            // unchanged.
            val income = vm.income.value
            validator.acceptValidation(
                vCountryResidenceContainer,
                vEconomySectorKnpNarrativeContainer,
                vDocPicker,
                vAccountPicker,
                vCheckBox,
                income
            ) {
                // Runs only when the validator calls back, with the value it builds from the
                // checked inputs.
                vm.onAcceptClick(it)
            }
        }
    }

    private fun makeAgreementClickable() {
        val agree = Localizer.getString(R.string.income_transfer_accept_agree)
        val link = "$agree ${Localizer.getString(R.string.income_transfer_accept_agree_link)}"
        val spannable = SpannableStringBuilder(link)
        // For example, if agree has 7 characters and the link text has 5, link has 13, and the
        // span covers indices 8 to 13.
        val textLength = link.length
        // the clickable part starts after the agreement text and the separating space
        val start = agree.length + 1
        spannable.setSpan(onAgreementClick, start, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        vAgreement.setText(spannable, TextView.BufferType.SPANNABLE)
        vAgreement.linksClickable = true
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
        vAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun configVm() {
        with(vm) {
            income.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Only the Mt100 behavior fills KNP, residence and sector from the income. Other
                // behaviors leave those pickers as they are.
                if (launcher.behavior is IncomeDetailsMt100Behavior) {
                    vKnpPicker.setKnp(it.knp)
                    // The first character of kbe is the residence and the second is the sector, so
                    // kbe "17" gives "1" and "7". A null substring becomes an empty string.
                    vResidencePicker.setResidence(it.kbe.substringOrNull(0, 1) ?: "")
                    vEconomySectorPicker.setSector(it.kbe.substringOrNull(1, 2) ?: "")
                }
                // The narrative is set for every behavior, not only Mt100.
                vNarrativeView.vNarrativeEdit.setText(it.narrative)
            })

            comments.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Old views are cleared on each emission so rows are not duplicated. An empty list
                // hides the container with GONE rather than leaving blank space.
                vComments.removeAllViews()
                vComments.visible(it.isNotEmpty(), View.GONE)
                it.forEach { dvo ->
                    vComments.addView(dvo.createView(vComments))
                }
            })
            rows.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Rebuilt the same way as comments: cleared, hidden when empty, then one view per
                // item.
                vRows.removeAllViews()
                vRows.visible(it.isNotEmpty(), View.GONE)
                it.forEach { dvo ->
                    vRows.addView(dvo.createView(vRows))
                }
            })
            progress.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // While true, the full-screen progress view is shown.
                vProgress.visible(it, View.GONE)
            })
            isCountryContainerVisible.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Shows or hides the whole country and residence block. The validator is given
                // this container as well.
                vCountryResidenceContainer.visible(it, View.GONE)
            })
            isSectorContainerVisible.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Controls the economy sector, KNP and narrative block, which is also passed to
                // the validator on accept.
                vEconomySectorKnpNarrativeContainer.visible(it, View.GONE)
            })
            isResidenceVisible.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Hides only the residence picker, separately from its parent country container.
                vResidencePicker.visible(it, View.GONE)
            })
            accountsBehavior.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // The account picker's behavior is applied whenever the view model emits a new
                // one.
                vAccountPicker.applyAccountsBehavior(it)
            })
        }
    }
}
