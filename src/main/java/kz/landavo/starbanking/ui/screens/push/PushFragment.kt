/*
 * Shows a full-screen prompt asking the user to turn on push notifications. Its icon and text come
 * from the PushDvo given to the constructor, and the same PushDvo is passed to the view model
 * factory. Apply opens the system notification settings. On every resume the fragment asks the
 * view model whether push is now enabled and, if it is, treats that as an apply. Skip is handed to
 * the view model, and a progress overlay follows the view model's progress LiveData.
 */
package kz.landavo.starbanking.ui.screens.push

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import kotlin.DeprecationLevel

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showNotificationSettings
import kz.landavo.starbanking.coreui.ext.visible
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.uikit.view.BccButton
import kz.landavo.starbanking.uikit.view.BccTextView

class PushFragment : StrongFragment {

    constructor(launcher: PushDvo) : super() {
        this.launcher(launcher)
    }

    /**
     * The ERROR-level deprecation stops code from calling the empty constructor, which stays
     * available for the framework to recreate the fragment by reflection.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    override val layoutId = R.layout.fragment_push
    private val viewModel get() = vm(PushViewModel::class)
    private val launcher: PushDvo get() = launcher() as PushDvo

    private val vSkip get() = view?.findViewById<BccTextView>(R.id.fragment_push_skip)!!
    private val vIcon get() = view?.findViewById<AppCompatImageView>(R.id.fragment_push_icon)!!
    private val vText get() = view?.findViewById<BccTextView>(R.id.fragment_push_text)!!
    private val vApply get() = view?.findViewById<BccButton>(R.id.fragment_push_apply)!!
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)!!

    override fun provideViewModel() = mapOf(vmCreator(PushViewModel::class,
        PushViewModelFactory(launcher)
    ))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vSkip.setOnClickListener { viewModel.onSkipClicked() }
        vApply.setOnClickListener { requireContext().showNotificationSettings() }

        vIcon.setImageResource(launcher.icon)
        vText.text = launcher.text

        // A null progress value is ignored and leaves the overlay unchanged.
        viewModel.progress.observe(viewLifecycleOwner, Observer { vProgress.visible(it ?: return@Observer) })
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.isDevicePushEnabled()) viewModel.onApplyClicked()
    }

    override fun handleActivityBackPressed() = true
}
