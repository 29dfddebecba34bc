/*
 * Bottom sheet where the user types or scans a card number and, for the sender card, its expiry
 * date and CVV/CVC2, then asks AddAccountViewModel for that card's P2P info. The launcher in the
 * fragment arguments sets the mode: with isAccountDb, focus moves from PAN to expiry to CVV and
 * the request is sent once the CVV is valid. Otherwise the request goes out as soon as the PAN is
 * valid, with empty expiry and CVC. View model LiveData drives the progress overlay, the PAN text,
 * the Next button's enabled state and the account callback, which start() sets on the instance.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.card

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.card.payment.CardIOActivity
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.decoro.CARD_MASK
import kz.landavo.starbanking.utils.decoro.EXPIRE_DATE_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.onRightDrawableClicked
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.fullScreenSize
import kz.landavo.starbanking.utils.localizer.Localizer
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class AddCardBottomSheetDialog : StrongBottomSheetDialogFragment() {
    override val layoutId: Int = R.layout.add_account_fragment
    /**
     * Each view property runs a fresh findViewById on the fragment view. It throws if read before
     * the view is created or after it is destroyed.
     */
    private val vRoot: CoordinatorLayout
        get() = view!!.findViewById(R.id.bottom_sheet_root)
    private val vPan: AppCompatEditText
        get() = view!!.findViewById(R.id.add_account_pan_edit)
    private val vExpireDate: AppCompatEditText
        get() = view!!.findViewById(R.id.add_account_expire_date_edit)
    private val vCvvCvc2: AppCompatEditText
        get() = view!!.findViewById(R.id.add_account_cvv_cvc2_edit)
    private val vDivider: DividerView
        get() = view!!.findViewById(R.id.add_account_divider)
    private val vExpCvvContainer: LinearLayout
        get() = view!!.findViewById(R.id.add_account_exp_cvv_container)
    private val vProgress: FullProgressView
        get() = view!!.findViewById(R.id.progress_dialog)
    private val vAddCardHint: TextView
        get() = view!!.findViewById(R.id.add_requisite_hint)
    private val vNext: Button
        get() = view!!.findViewById(R.id.add_account_fragment_next)

    /**
     * The launcher is read from the "EXTRA_LAUNCHER" argument key, the same key start() writes.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            AddAccountViewModel::class,
            AddAccountViewModel.Factory(requiredArg { it.getParcelable<AddAccountLauncher>("EXTRA_LAUNCHER") })
        )
    )

    /**
     * Resolved on each access through the base class, keyed by the class registered in
     * provideViewModel.
     */
    private val vm: AddAccountViewModel
        get() = vm(AddAccountViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // applyState and configViewModel both read vm.launcher. The expiry and CVV watchers are
        // installed only in sender mode, while the PAN mask below is installed in every mode.
        applyState()
        configViewModel()
        setupPanMask()

        // Posted with a 500 ms delay, so the keyboard request runs after onViewCreated has
        // returned rather than during it.
        vPan.postDelayed({
            vPan.openKeyboard()
        }, 500)

        // Tapping the PAN field's right drawable opens the card.io scanner. The extras are passed
        // by their string keys, and the app theme is kept.
        vPan.onRightDrawableClicked {
            val intent = Intent(requireContext(), CardIOActivity::class.java)
            intent.putExtra("io.card.payment.intentSenderIsPayPal", false)
            intent.putExtra("io.card.payment.suppressConfirmation", true)
            intent.putExtra("io.card.payment.suppressManual", true)
            intent.putExtra("io.card.payment.useCardIOLogo", true)
            intent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
            // The scan result comes back to this fragment tagged with
            // AddAccountViewModel.SCAN_REQUEST_CODE.
            startActivityForResult(intent, AddAccountViewModel.SCAN_REQUEST_CODE)
        }

        // Next only closes the sheet. The account reaches the caller through the accountItemDvo
        // observer instead.
        vNext.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun applyState() {
        with(vAddCardHint) {
            // The hint text depends on the launcher's role: the sender-card text in isAccountDb
            // mode, the receiver-card text otherwise.
            text = if (vm.launcher.isAccountDb) {
                Localizer.getString(R.string.transfers_sender_card)
            } else {
                Localizer.getString(R.string.transfers_receiver_card)
            }
        }

        // Inside this block `this` is the isAccountDb flag itself.
        with(vm.launcher.isAccountDb) {
            // exp date and cvv/cvc2 are shown only for the sender card, the receiver needs only the PAN field
            vExpCvvContainer.visible(this, View.GONE)
            vDivider.visible(this, View.GONE)
        }
    }

    private fun setUpEditMode() {
        val isAccountDb = vm.launcher.isAccountDb

        if (vm.launcher.isEditMode) {
            setUpEditModeInternal(vm.launcher.request!!, isAccountDb)
        }
    }

    private fun setUpEditModeInternal(request: P2pCardRequest, isAccountDb: Boolean) {
        val pan = request.pan
        vPan.setText(pan)
        vPan.setSelection(vPan.text?.length ?: 0)

        if (isAccountDb) {
            val exp = request.exp
            val cvc = request.cvc

            vExpireDate.setText(exp)
            vCvvCvc2.setText(cvc)
            vCvvCvc2.setSelection(vCvvCvc2.text?.length ?: 0)
        }
    }

    /**
     * Expiry and CVV handling is wired only when those fields are visible. Each observer is bound
     * to viewLifecycleOwner and ignores null values.
     */
    private fun configViewModel() = with(vm) {
        if (vm.launcher.isAccountDb) {
            setupExpireDateMask()
            setupCvvCvc2TextChangeListener()
        }

        accountItemDvo.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Hands the resolved account to the listener that start() set. It stays a no-op if the
            // sheet was created without start().
            onAccountReadyListener(it)
        }

        progress.observe(viewLifecycleOwner) {
            it ?: return@observe
            vProgress.visible(it, View.GONE)
        }

        cardNumber.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Text set here passes through the PAN mask watcher, so a scanned valid number
            // triggers the same path as typed input.
            vPan.setText(it)
        }

        nextEnabled.observe(viewLifecycleOwner) {
            it ?: return@observe
            vNext.isEnabled = it
        }
    }

    private fun setupPanMask() {
        val mask =
            MaskUtils.createSlotsFromMask(CARD_MASK, true).let {
                // The second argument marks the mask as terminated, so input cannot grow past the
                // mask's slots. Hiding the hardcoded head keeps any leading fixed characters out
                // of an empty field.
                MaskImpl(it, true)
            }
        mask.setHideHardcodedHead(true)
        val maskFormatWatcher = MaskFormatWatcher(mask)
        maskFormatWatcher.installOn(vPan)
        // Runs after each formatting pass. A null formatted value is checked as an empty string.
        maskFormatWatcher.onTextFormatted { formatted ->
            if (vm.isPanValid(formatted.orEmpty())) {
                if (vm.launcher.isAccountDb) {
                    vExpireDate.requestFocus()
                } else {
                    // P2P API requested here
                    val unMaskPan = MaskUtils.unMaskValue(CARD_MASK, vPan.text.toString())
                    vm.getP2pCardInfo(
                        P2pCardRequest(
                            P2P_REQUEST_TYPE,
                            unMaskPan,
                            "",
                            ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Same mask setup as the PAN field. A valid expiry only moves focus to CVV and sends nothing.
     */
    private fun setupExpireDateMask() {
        val mask =
            MaskUtils.createSlotsFromMask(EXPIRE_DATE_MASK, true).let {
                MaskImpl(it, true)
            }
        mask.setHideHardcodedHead(true)
        val maskFormatWatcher = MaskFormatWatcher(mask)
        maskFormatWatcher.installOn(vExpireDate)
        maskFormatWatcher.onTextFormatted { formatted ->
            if (vm.isExpValid(formatted.orEmpty())) {
                vCvvCvc2.requestFocus()
            }
        }
    }

    private fun setupCvvCvc2TextChangeListener() {
        // The watcher fires on every edit, so each change that leaves a valid CVV sends a new
        // request.
        vCvvCvc2.addTextWatcher { cvv ->
            if (vm.isCvvCvc2Valid(cvv.toString())) {
                // P2P API
                val unMaskPan = MaskUtils.unMaskValue(CARD_MASK, vPan.text.toString())
                // Spaces in the expiry field's text are removed before the value is sent.
                val formattedExpDate = vExpireDate.text.toString().replace(" ", "")
                vm.getP2pCardInfo(P2pCardRequest(P2P_REQUEST_TYPE, unMaskPan, formattedExpDate, cvv.toString()))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, when the dialog window exists, so the root is resized again after
        // each return to the foreground.
        fullScreenSize(vRoot)
    }

    companion object {
        /**
         * Sent as the first field of every P2pCardRequest built in this class.
         */
        private const val P2P_REQUEST_TYPE = "PAN"

        /**
         * Creates the sheet with the launcher in its arguments and attaches the callback directly
         * to the instance. It then shows the sheet under a fixed fragment tag.
         */
        fun start(
            activity: StrongActivity,
            launcher: AddAccountLauncher,
            function: (AccountItemDvo) -> Unit
        ) {
            val addCardBottomSheetDialog = AddCardBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_LAUNCHER", launcher)
                }
            }
            addCardBottomSheetDialog.onAccountReadyListener = function
            addCardBottomSheetDialog.show(
                activity.supportFragmentManager,
                "AddCardBottomSheetDialog"
            )
        }
    }

    /**
     * Defaults to a no-op, so results are dropped unless start() replaces it.
     */
    var onAccountReadyListener: ((AccountItemDvo) -> Unit) = {}
}
