/*
 * Runs the passcode entry screen and binds it to a PassCodeViewModel built from the
 * PassCodeLauncher given at construction. The fragment keeps no passcode state of its own. The
 * view model's LiveData drive the title, subtitle, logo, dot row, remove button, popups and
 * keyboard action buttons. Keypad, remove and back events go straight back to the view model. When
 * the view model reports that attempts are over, its message goes to the listener supplied by the
 * host.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.keyboard.NumPadView
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import timber.log.Timber

class PassCodeFragment : StrongFragment {

    override val layoutId = R.layout.pass_code_fragment

    /**
     * Starts as a no-op, so an instance built without the two-argument constructor does nothing
     * when attempts run out.
     */
    private var attemptsOverListener: (message: String) -> Unit = {}

    /**
     * The ERROR level blocks this constructor in Kotlin source, but the framework can still call
     * it to recreate the fragment, and such an instance keeps the no-op listener.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    /**
     * Stores the launcher through the base class; provideViewModel later reads it back through
     * passCodeLauncher.
     */
    constructor(launcher: PassCodeLauncher, attemptsOverListener: (message: String) -> Unit) {
        this.launcher(launcher)
        this.attemptsOverListener = attemptsOverListener
    }

    /**
     * Each getter looks the view up again on every access and yields null while no view exists, so
     * every use goes through a safe call.
     */
    private val vRemoveBtn get() = view?.findViewById<AppCompatImageView>(R.id.passcode_fragment_remove_btn)
    private val vKeyboard get() = view?.findViewById<NumPadView>(R.id.passcode_fragment_keyboard)
    private val vTitle get() = view?.findViewById<TextView>(R.id.passcode_fragment_title)
    private val vDotsHint get() = view?.findViewById<LinearLayout>(R.id.passcode_fragment_dots_hint)
    private val vSubTitle get() = view?.findViewById<TextView>(R.id.passcode_fragment_subtitle)
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)
    private val vLogo get() = view?.findViewById<AppCompatImageView>(R.id.passcode_fragment_logo)
    private val vSuccess get() = view?.findViewById<RelativeLayout>(R.id.success_dialog)
    private val vSuccessText get() = view?.findViewById<TextView>(R.id.popup_success_text)

    private val passCodeLauncher get() = launcher<PassCodeLauncher>()

    /**
     * Registers one creator, keyed by PassCodeViewModel's class, that builds the implementation
     * from the stored launcher.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(PassCodeViewModel::class, PassCodeViewModel.PassCodeViewModelImpl(passCodeLauncher))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // disable clicks for enter and cancel buttons initially
        // (the keyboardActionBtns observer enables them)
        vKeyboard?.enableClicksForCancel(false)
        vKeyboard?.enableClicksForEnter(false)

        vm(PassCodeViewModel::class).let { vm ->
            vm.logoVisibility.observe(viewLifecycleOwner) {
                vLogo?.visible(it ?: false, View.INVISIBLE)
            }
            vm.title.observe(viewLifecycleOwner) {
                vTitle?.text = it ?: ""
            }
            vm.subTitle.observe(viewLifecycleOwner) { dvo ->
                vSubTitle?.text = dvo?.text ?: ""
                vSubTitle?.setTextColor(dvo?.color ?: 0)
                vSubTitle?.visible(dvo?.visible ?: false, View.INVISIBLE)
            }
            vm.dots.observe(viewLifecycleOwner) { dotsCount ->
                // clear old dots hints
                val dotSize = requireActivity().resources.getDimensionPixelSize(R.dimen.passcode_dot_size)
                vDotsHint?.removeAllViews()
                // create new dots hints view
                if (dotsCount ?: 0 > 0) {
                    // Each dot is dotSize square with a dotSize margin on both sides, so four dots
                    // span 12 × dotSize; a null or non-positive count leaves the row empty.
                    repeat(dotsCount!!) {
                        val view = LinearLayout.LayoutParams(dotSize, dotSize)
                            .apply { setMargins(dotSize, 0, dotSize, 0) }
                            .let { lp ->
                                View(requireContext()).apply {
                                    layoutParams = lp
                                    background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_passcode_dot_state)
                                    // Dots start deactivated; the checkedDots observer flips
                                    // isActivated, which the state-list background reflects.
                                    isActivated = false
                                }
                            }
                        vDotsHint?.addView(view)
                    }
                }
            }
            vm.checkedDots.observe(viewLifecycleOwner) { checkedDots ->
                // ui dots state logic
                repeat(vDotsHint?.childCount ?: 0) {
                    // Child i is activated when checkedDots exceeds i; for example, 2 activates
                    // children 0 and 1, and a null count becomes -1 and activates none.
                    vDotsHint?.getChildAt(it)?.isActivated = (checkedDots ?: -1) > it
                }
                // hide/show 'remove' symbol btn
                vRemoveBtn?.visible((checkedDots ?: -1) != 0, View.INVISIBLE)
            }
            vm.progressPopup.observe(viewLifecycleOwner) {
                vProgress?.visible(it ?: false)
            }
            vm.successPopup.observe(viewLifecycleOwner) {
                vSuccess?.visible(it ?: false)
            }
            vm.keyboardActionBtns.observe(viewLifecycleOwner) { pair ->
                // cancel btn
                pair?.first?.let {
                    vKeyboard?.setCancelText(it.text, it.icon)
                    // A button takes clicks only with non-empty text or a non-zero icon id, so
                    // text "" with icon 0 stays disabled; a null side of the pair leaves that
                    // button as it was.
                    vKeyboard?.enableClicksForCancel(!it.text.isNullOrEmpty() || (it.icon != null && it.icon != 0))
                }
                // enter btn
                pair?.second?.let {
                    vKeyboard?.setEnterText(it.text, it.icon)
                    vKeyboard?.enableClicksForEnter(!it.text.isNullOrEmpty() || (it.icon != null && it.icon != 0))
                }
            }
            vm.attemptsOver.observe(viewLifecycleOwner) {
                Timber.d("attemptsOver.observe message: $it")
                // The message is logged even when null, but only non-null messages reach the
                // host's listener.
                it?.let { attemptsOverListener.invoke(it) }
            }
        }
        // keyboard
        vKeyboard?.setKeyboardListener(object : NumPadView.OnKeyboardListener {
            override fun onEnterClicked() {
                vm(PassCodeViewModel::class).onEnterClicked()
            }
            override fun onCancelClicked() {
                vm(PassCodeViewModel::class).onCancelClicked()
            }
            override fun onSymbolClicked(symbol: String) {
                vm(PassCodeViewModel::class).onAddSymbol(symbol)
            }
        })
        vSuccessText?.text = Localizer.getString(R.string.auth_passcode_installed)
        // block touch under popups and handle 'remove btn' clicks
        vProgress?.setOnTouchListener { _, _ -> true }
        vSuccess?.setOnTouchListener { _, _ -> true }
        vRemoveBtn?.setOnClickListener {
            vm(PassCodeViewModel::class).onRemoveLastSymbol()
        }
        // The root also consumes touches no child took, so they don't fall through to whatever
        // lies behind this fragment.
        view.setOnTouchListener { _, _ -> true }
        view.closeKeyboard()
        // init UI components
        vRemoveBtn?.visible(false, View.INVISIBLE)
    }

    /**
     * Back presses are always claimed with true; the view model gets them only when an activity is
     * attached.
     */
    override fun handleActivityBackPressed(): Boolean {
        activity?.let { vm(PassCodeViewModel::class).onBackPressed(it) }
        return true
    }
}
