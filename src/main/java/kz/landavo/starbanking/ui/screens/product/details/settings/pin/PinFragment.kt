/*
 * Runs the screen for entering a new product PIN. It reads a PinLauncher from the fragment
 * arguments to build PinViewModel, then sends each typed or erased character from the edit text to
 * that view model. It draws the screen from the view model's LiveData: the title, the number of
 * dots, how many of them are filled, two rule-check icons, and an error that also shakes the dots.
 * Observers are tied to viewLifecycleOwner, and every view accessor looks up its view again on
 * each read.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class PinFragment : StrongFragment() {

    override val layoutId = R.layout.pin_fragment
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // The launcher placed in the arguments by newInstance under PinLauncher.LAUNCHER gives its
        // product id to the view model factory.
        val launcher = requiredArg<PinLauncher> { getParcelable(PinLauncher.LAUNCHER) }
        return mapOf(vmCreator(PinViewModel::class, PinViewModel.Factory(launcher)))
    }

    /**
     * Each getter calls requireView().findViewById on every access, so these are usable only while
     * the fragment's view exists.
     */
    private val vToolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val vRoot: FrameLayout get() = requireView().findViewById(R.id.root)
    private val vError: AppCompatTextView get() = requireView().findViewById(R.id.pin_error)
    private val vTitle: AppCompatTextView get() = requireView().findViewById(R.id.pin_title)
    private val vDots: LinearLayout get() = requireView().findViewById(R.id.pin_dots)
    private val vPinEdit: AppCompatEditText get() = requireView().findViewById(R.id.pin_edit_text)
    private val vValidateIcon1: AppCompatImageView get() = requireView().findViewById(R.id.pin_validate_icon1)
    private val vValidateIcon2: AppCompatImageView get() = requireView().findViewById(R.id.pin_validate_icon2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            vToolbar,
            Localizer.getString(R.string.product_settings_change_pin),
            R.drawable.ic_back_black
        )
        // Observers are registered before the text listener is attached and before the keyboard
        // opens, so the first typed symbol already has its dots and icons observed.
        configViewModel()
        vPinEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides an earlier error message.
                vError.visible(false)
                // Text grew: pass the newly typed symbol on; otherwise a symbol was erased
                if (before < count) {
                    if (!s.isNullOrEmpty()) {
                        // Only the last character is forwarded. For example, "12" becoming "123"
                        // gives before=0 and count=1, so onAdd receives "3".
                        vm(PinViewModel::class).onAdd(s!!.last().toString())
                    }
                } else {
                    // Deletions land here. For example, "123" becoming "12" gives before=1 and
                    // count=0. A replacement of equal length (before == count) is also treated as
                    // removing one symbol.
                    vm(PinViewModel::class).onRemoveLastSymbol()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Tapping anywhere on the root brings the keyboard back for the PIN field after it has
        // been dismissed.
        vRoot.setOnClickListener {
            vPinEdit.openKeyboard()
        }
        // Focus is requested first so that the keyboard opens for this field.
        vPinEdit.requestFocus()
        vPinEdit.openKeyboard()
    }

    private fun configViewModel() {
        val viewModel = vm(PinViewModel::class)
        viewModel.title.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped, here and in every observer below.
            it ?: return@Observer
            vTitle.text = it
        })
        viewModel.dots.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The dot size is used for the width, the height and both side margins, so a 10px dot
            // takes a 30px slot.
            val dotSize = resources.getDimensionPixelSize(R.dimen.passcode_dot_size)
            // Dots are rebuilt from scratch and start unfilled, so the filled state depends on a
            // later checkedDots emission.
            vDots.removeAllViews()
            if (it > 0) {
                for (i in 1..it) {
                    vDots.addView(View(viewModel.context).apply {
                        layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                            setMargins(dotSize, 0, dotSize, 0)
                        }
                        background = context.getDrawableCompat(R.drawable.bg_passcode_dot_state)
                        isActivated = false
                    })
                }
            }
        })
        viewModel.checkedDots.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val childCount = vDots.childCount
            if (childCount > 0) {
                // A dot is filled when its index is below the count. With 4 dots and checkedDots =
                // 2, indexes 0 and 1 are activated.
                repeat(childCount) { index ->
                    vDots.getChildAt(index).isActivated = it > index
                }
            }
        })
        viewModel.validation1.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The accent icon means the first rule passed, and the hint icon means it did not.
            vValidateIcon1.setImageResource(if (it) R.drawable.ic_check_accent else R.drawable.ic_check_hint)
        })
        viewModel.validation2.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            vValidateIcon2.setImageResource(if (it) R.drawable.ic_check_accent else R.drawable.ic_check_hint)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // The shake runs on every error emission, including an empty one, but the text becomes
            // visible only when it is non-empty.
            val shaker = AnimationUtils.loadAnimation(viewModel.context, R.anim.shake)
            vDots.startAnimation(shaker)
            vError.text = it
            vError.visible(it.isNotEmpty())
        })
    }

    companion object {
        /**
         * Stores the launcher under the same key that provideViewModel reads back.
         */
        fun newInstance(launcher: PinLauncher) = PinFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PinLauncher.LAUNCHER, launcher)
            }
        }
    }
}
