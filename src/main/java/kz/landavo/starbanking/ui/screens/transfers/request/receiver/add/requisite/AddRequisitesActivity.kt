/*
 * Shows a bottom-sheet screen where the user enters a transfer receiver's IBAN and IIN/BIN, then
 * KNP, KBE and narrative data, and returns the finished item to the caller. The launcher
 * parcelable from the intent builds the view model factory. The view model publishes a state
 * string and field values through LiveData, and the activity turns each state into container
 * visibility and the bottom bar's state. Masked text input flows back to the view model, while
 * values pushed from the view model are written with the watcher detached so they do not echo
 * back. A non-null result item ends the screen with RESULT_OK.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.widgets.pickers.requisite.AddRequisiteLauncher
import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.decoro.IIN_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.localizer.Localizer

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class AddRequisitesActivity : StrongActivity() {

    /**
     * Lazy, so the intent is read only on the first vm() call, after onCreate. The !! throws if
     * the extra is missing, and the cast throws if it is not an AddRequisiteLauncher.
     */
    private val factory: AddRequisitesViewModel.Factory by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(AddRequisiteLauncher.EXTRA_LAUNCHER)!!
        AddRequisitesViewModel.Factory(parcelableExtra as AddRequisiteLauncher)
    }

    companion object {

        const val EXTRA_RESULT = "EXTRA_RESULT"

        /**
         * Returns an Intent extension for the caller to apply to its launching intent, storing the
         * launcher under the same key the factory reads.
         */
        fun args(launcher: AddRequisiteLauncher): Intent.() -> Unit = {
            putExtra(AddRequisiteLauncher.EXTRA_LAUNCHER, launcher as Parcelable)
        }

    }

    /**
     * A new ViewModelProvider is built on every call, but get returns the instance scoped to this
     * activity, so every listener shares one view model.
     */
    private fun vm(): AddRequisitesViewModel {
        return ViewModelProvider(this, factory).get(AddRequisitesViewModel::class.java)
    }

    /**
     * Each view getter runs findViewById on every access; nothing is cached.
     */
    private val vRoot: FrameLayout get() = findViewById(R.id.bottom_sheet_root)
    private val vRequisitesContainer: CardView get() = findViewById(R.id.requisites_container)
    private val vBankContainer: RelativeLayout get() = findViewById(R.id.add_requisite_bank_container)
    private val vIinBinContainer: LinearLayout get() = findViewById(R.id.add_requisite_iin_bin_container)
    private val vNameContainer: LinearLayout get() = findViewById(R.id.add_requisite_name_container)
    private val vResidentContainer: LinearLayout get() = findViewById(R.id.add_requisite_resident_container)
    private val vKbeKnpNarrativeView: KbeKnpNarrativeView get() = findViewById(R.id.kbe_knp_narrative_view)

    private val vIbanEdit: AppCompatEditText get() = findViewById(R.id.requisite_iban_edit)
    private val vIinEdit: AppCompatEditText get() = findViewById(R.id.add_requisite_iin_edit)
    private val vResidentCheckBox: AppCompatCheckBox get() = findViewById(R.id.add_requisite_resident_checkbox)

    private val vNameText: TextView get() = findViewById(R.id.add_requisite_name_title)

    private val vReceiverNameHint: TextView get() = findViewById(R.id.add_requisite_name_hint)
    private val vBankName: TextView get() = findViewById(R.id.add_requisite_bank_title)
    private val vBottomView: AddRequisitesBottomView get() = findViewById(R.id.add_requisite_bottom_view)
    private val vProgress: FullProgressView get() = findViewById(R.id.progress_dialog)


    /******* Iban, iin mask region *************/
    private val ibanMask = MaskImpl(MaskUtils.createSlotsFromMask(IBAN_MASK, false, validator = MaskUtils.regexValidator("^[a-zA-Z0-9]+$")), true)
        .also { it.setHideHardcodedHead(true) }
    /**
     * The IBAN slots accept only letters and digits through the regex validator. The mask is
     * terminated, so input stops at the mask length, and its hardcoded head stays hidden until
     * typing begins.
     */
    private val ibanMaskWatcher = MaskFormatWatcher(ibanMask)

    /**
     * The IIN mask uses the default slots, and iinMask.size is later compared with the formatted
     * text to detect complete input.
     */
    private val iinMask = MaskImpl(MaskUtils.createSlotsFromMask(IIN_MASK), true)
            .also { it.setHideHardcodedHead(true) }
    private val iinMaskWatcher = MaskFormatWatcher(iinMask)

    /******** end section ********/


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same hold animation is used for enter and exit, so the only visible motion comes
        // from the bottom sheet expanding.
        overridePendingTransition(R.anim.hold, R.anim.hold)

        setContentView(R.layout.add_requisite_fragment)

        // initViews installs both mask watchers before the observers attach, which the silent
        // setters rely on because they remove and reinstall them.
        initViews()
        configViewModel()
        bottomViewClickListeners()
    }

    private fun bottomViewClickListeners() {
        // In the KNP/KBE state the narrative view validates its fields first; the current state
        // string is then passed so the view model chooses the next step.
        vBottomView.onNextClick = {
            if (vBottomView.state == "SELECT_KNP_KBE_STATE") {
                vKbeKnpNarrativeView.validateUi()
            }

            vm().onNextClick(vBottomView.state)
        }
        vBottomView.onBackClick = {
            vm().onBackClick(vBottomView.state)
        }
    }

    private fun configViewModel() {
        val model = vm()

        // A null state is ignored. Otherwise the bottom bar gets the state first, then the
        // card-versus-narrative toggle is applied, then per-container visibility.
        model.uiState.observe(this) { state ->
            if (state == null) return@observe
            vBottomView.state = state
            updateVisibility(state)
            invalidateState(state)
        }

        // The IIN is written without triggering onIinBinChanged, so the view model does not
        // receive its own value back.
        model.iin.observe(this) Let@ { iin ->
            if (iin == null) return@Let
            setIinSilent(iin)
        }

        model.iban.observe(this) Let@ { iban ->
            if (iban == null) return@Let
            setIbanSilent(iban)
        }

        // A null progress value counts as not in progress and hides the overlay.
        model.progress.observe(this) { inProgress ->
            vProgress.visibility = if (inProgress == true) View.VISIBLE else View.GONE
        }

        model.name.observe(this) {
            vNameText.text = it
        }

        // A null resident value unchecks the box. The label is reloaded from Localizer on every
        // emission.
        model.resident.observe(this) {
            vResidentCheckBox.isChecked = it == true
            vResidentCheckBox.text = Localizer.getString(R.string.shared_resident)
        }

        model.bank.observe(this) {
            vBankName.text = it?.name
        }

        model.ibanError.observe(this) {
            vIbanEdit.error = it
        }

        model.iinError.observe(this) {
            vIinEdit.error = it
        }

        // A non-null item is wrapped in an Intent under EXTRA_RESULT with RESULT_OK and the
        // activity closes; null emissions are ignored.
        model.requisiteItemDvo.observe(this) {
            if (it != null) {
                val data = Intent()
                data.putExtra(EXTRA_RESULT, it as Parcelable)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        model.direction.observe(this) Let@ {
            if (it == null) return@Let
            vKbeKnpNarrativeView.setDirection(it)

        }

        model.taxPayerType.observe(this) Let@ {
            if (it == null) return@Let

            vKbeKnpNarrativeView.setTaxPayerType(it)


            // A tax payer type of 1 shows the legal-entity name hint; any other value shows the
            // full-name hint.
            vReceiverNameHint.text = if (it == 1)
                Localizer.getString(R.string.transfers_add_requisite_legal_name_hint)
            else
                Localizer.getString(R.string.transfers_add_requisite_fio_hint)
        }

        // The view model can push a function that needs the activity, and it is invoked here with
        // this activity.
        model.activityActionBehavior.observe(this) Let@ {
            if (it == null) return@Let
            it.invoke(this)
        }
    }

    /**
     * The watcher is detached so setText does not fire onTextFormatted and call onIinBinChanged.
     * Reinstalling also registers the callback again.
     */
    private fun setIinSilent(iin: String) {
        iinMaskWatcher.removeFromTextView()
        vIinEdit.setText(iin)
        setIinMaskWatcher()
    }

    /**
     * Same detach, set and reinstall order as for the IIN, so onIbanChanged is not called with the
     * value the view model just sent.
     */
    private fun setIbanSilent(iban: String) {
        ibanMaskWatcher.removeFromTextView()
        vIbanEdit.setText(iban)
        setIbanMaskWatcher()
    }

    /**
     * The KNP/KBE state shows only the narrative view; every other state shows only the requisites
     * card.
     */
    private fun updateVisibility(state: String) {
        vRequisitesContainer.visibility = if (state != "SELECT_KNP_KBE_STATE") View.VISIBLE else View.GONE
        vKbeKnpNarrativeView.visibility = if (state != "SELECT_KNP_KBE_STATE") View.GONE else View.VISIBLE
    }

    /**
     * INPUT_IBAN hides all four containers, and INPUT_IIN shows only the bank and IIN containers.
     * Both filled states show all four. For the KNP state and unknown states visibility is left as
     * it was, and in the KNP state updateVisibility has already hidden the whole card.
     */
    private fun invalidateState(state: String) {
        when (state) {
            "INPUT_IIN_STATE" -> {
                vBankContainer.visibility = View.VISIBLE
                vIinBinContainer.visibility = View.VISIBLE

                vResidentContainer.visibility = View.GONE
                vNameContainer.visibility = View.GONE
            }

            "INPUT_IBAN_STATE" -> {
                vBankContainer.visibility = View.GONE
                vIinBinContainer.visibility = View.GONE
                vResidentContainer.visibility = View.GONE
                vNameContainer.visibility = View.GONE
            }

            "REQUISITES_FILLED_GO_NEXT_STATE" -> {
                vBankContainer.visibility = View.VISIBLE
                vNameContainer.visibility = View.VISIBLE
                vResidentContainer.visibility = View.VISIBLE
                vIinBinContainer.visibility = View.VISIBLE
            }

            "REQUISITES_FILLED_READY_STATE" -> {
                vBankContainer.visibility = View.VISIBLE
                vNameContainer.visibility = View.VISIBLE
                vResidentContainer.visibility = View.VISIBLE
                vIinBinContainer.visibility = View.VISIBLE
            }

            "SELECT_KNP_KBE_STATE" -> {

            }
            else -> {

            }
        }
    }

    private fun initViews() {

        // The sheet starts hidden with zero peek height and is expanded once layout runs, so it
        // slides in.
        val behavior = BottomSheetBehavior.from(vRoot)
        behavior.isHideable = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        // The callback reads behavior.state, not newState; reaching STATE_COLLAPSED is treated as
        // a request to close through onBackPressed.
        vRoot.setOnGlobalLayoutListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        onBackPressed()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // The launcher's IBAN is prefilled before the watcher is installed, so this text does not
        // reach onIbanChanged; an empty IBAN leaves the field blank.
        val iban = vm().launcher.iban

        if (iban.isNotEmpty()) {
            vIbanEdit.setText(iban)
        }

        setIbanMaskWatcher()
        // AllCaps upper-cases typed letters, which the IBAN slot validator also accepts.
        vIbanEdit.filters = arrayOf<InputFilter>(InputFilter.AllCaps())



        setIinMaskWatcher()

        vKbeKnpNarrativeView.onKnpKbeChangedListener {
            vm().updateKnpKbeNarrative(it)
        }

        vResidentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            vm().onResidentChanged(isChecked)
        }


    }

    /**
     * Every formatted change hides the name and resident rows with INVISIBLE, which keeps their
     * space, until the view model's next state shows them. The keyboard closes once the text
     * length equals the mask's slot count.
     */
    private fun setIinMaskWatcher() {
        iinMaskWatcher.installOn(vIinEdit)

        iinMaskWatcher.onTextFormatted {
            vNameContainer.visibility = View.INVISIBLE
            vResidentContainer.visibility = View.INVISIBLE

            vm().onIinBinChanged(it)
            if (it != null && it.length == iinMask.size) {
                vIinEdit.closeKeyboard()
            }
        }
    }

    /**
     * Any non-null IBAN change hides all four containers, because the bank, IIN, name and resident
     * data depend on the IBAN and only the view model's next state shows them again.
     */
    private fun setIbanMaskWatcher() {
        ibanMaskWatcher.installOn(vIbanEdit)

        ibanMaskWatcher.onTextFormatted {
            if (it != null) {
                vNameContainer.visibility = View.INVISIBLE
                vResidentContainer.visibility = View.INVISIBLE
                vIinBinContainer.visibility = View.INVISIBLE
                vBankContainer.visibility = View.INVISIBLE
                vm().onIbanChanged(it)
            }
        }
    }

}
