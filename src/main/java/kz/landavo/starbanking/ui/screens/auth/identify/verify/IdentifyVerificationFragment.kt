/*
 * Shows the identity verification status screen. It builds its view model from an
 * IdentifyVerificationLauncher read out of the fragment arguments. It then forwards
 * pull-to-refresh and button taps to that model and copies the model's refresh, verification and
 * progress LiveData into the views. The arguments should be set through newInstance, because
 * provideViewModel reads the launcher under IdentifyVerificationLauncher.LAUNCHER.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.verify

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class IdentifyVerificationFragment : StrongFragment() {

    override val layoutId: Int = R.layout.identify_verification_fragment

    /**
     * Reads the launcher parcel from the arguments and registers a factory for
     * IdentifyVerificationViewModel under its class, which identifyVm later looks up.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher: IdentifyVerificationLauncher = requiredArg {
            getParcelable(IdentifyVerificationLauncher.LAUNCHER)
        }
        return mapOf(
            vmCreator(
                IdentifyVerificationViewModel::class,
                IdentifyVerificationViewModelFactory(launcher)
            )
        )
    }

    /**
     * These view getters return null whenever the fragment has no view, so every use below goes
     * through a safe call.
     */
    private val vSwipe: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.verification_swipe)

    private val vMessage: AppCompatTextView?
        get() = view?.findViewById(R.id.verification_message)

    private val vNext: AppCompatButton?
        get() = view?.findViewById(R.id.verification_button)

    private val vProgress: ProgressView?
        get() = view?.findViewById(R.id.verification_progress)

    private val identifyVm: IdentifyVerificationViewModel
        get() = vm(IdentifyVerificationViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each swipe asks the view model for a fresh status. The spinner is switched off only by
        // the pullToRefresh observer below.
        vSwipe?.setOnRefreshListener { identifyVm.getVerifyStatus() }

        // This text is shown until the verify LiveData delivers its own message.
        vMessage?.text =
            Localizer.getString(R.string.verification_progress_message).replace("\n", "\n")

        vNext?.setOnClickListener { identifyVm.onNextClick() }

        identifyVm.apply {
            // Each observer ignores null values and is bound to viewLifecycleOwner, so updates
            // stop when the view is destroyed.
            pullToRefresh.observe(viewLifecycleOwner) { it: Boolean? ->
                it ?: return@observe
                vSwipe?.isRefreshing = it
            }
            verify.observe(viewLifecycleOwner) { it: VerifyDvo? ->
                it ?: return@observe
                vMessage?.text = it.message
                vNext?.let { button ->
                    button.text = it.buttonText
                    // The button is hidden while verification is in progress and shown for
                    // RETRY_SELFIE_DOC, ERROR or any other state value.
                    button.visible(it.state != IdentifyVerificationState.VERIFICATION_IN_PROGRESS)
                }
            }
            progress.observe(viewLifecycleOwner) { it: Boolean? ->
                it ?: return@observe
                vProgress?.visible(it, View.INVISIBLE)
            }
        }
    }

    /**
     * Returns true for every back press the activity forwards to this fragment.
     */
    override fun handleActivityBackPressed(): Boolean = true

    @Suppress("unused")
    companion object {
        /**
         * Stores the launcher under LAUNCHER, the same key provideViewModel reads back.
         */
        fun newInstance(launcher: IdentifyVerificationLauncher): IdentifyVerificationFragment =
            IdentifyVerificationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(IdentifyVerificationLauncher.LAUNCHER, launcher)
                }
            }
    }
}
