/*
 * Shows an error message supplied by its launcher, with a button that hands control to its view
 * model. The launcher is attached in the constructor and read back in onViewCreated to fill the
 * text view.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.error

import android.os.Bundle
import android.view.View
import android.widget.Button
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import kotlin.DeprecationLevel
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.BaseFragment
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.starbanking.databinding.FragmentMulticardErrorBinding
import kz.landavo.starbanking.uikit.view.BccTextView

class MulticardErrorFragment : BaseFragment {

    override fun getLayoutId(): Int = R.layout.fragment_multicard_error

    /**
     * The safe call on the click handler below allows for vm returning null.
     */
    private val viewModel get() = vm(MulticardErrorViewModel::class)
    override val viewModels by lazy { mapOf(vmCreator(MulticardErrorViewModel::class, MulticardErrorViewModel.Factory())) }
    private val binding by viewBindingFragment(FragmentMulticardErrorBinding::bind)
    /**
     * The cast throws if the fragment was given a launcher of another type.
     */
    private val launcher get() = launcher() as MulticardErrorLauncher
    private val vNext: Button get() = binding.next
    private val vText: BccTextView get() = binding.text

    /**
     * Error-level deprecation stops Kotlin code from calling this constructor, so callers must
     * pass a launcher, while reflection can still create the fragment.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: MulticardErrorLauncher) : super() {
        launcher(launcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vNext.setOnClickListener { viewModel?.onNextClicked() }

        vText.setText(launcher.text)
    }
}
