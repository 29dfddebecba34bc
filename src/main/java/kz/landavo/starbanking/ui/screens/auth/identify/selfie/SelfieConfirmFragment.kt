/*
 * Shows the selfie confirmation screen. It registers a SelfieConfirmViewModel creator with the
 * base fragment. Once the view exists, it binds that model's LiveData to the views and forwards
 * send and retry taps to it. View lookups are getters that search the current view each time, so
 * they yield null when there is no view, and every use of them is null-safe.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.selfie

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible

class SelfieConfirmFragment : StrongFragment() {

    companion object {
        fun newInstance() = SelfieConfirmFragment()
    }

    override val layoutId: Int = R.layout.selfie_confirm_fragment

    private val vImageView
        get() = view?.findViewById<AppCompatImageView>(R.id.selfie_confirm_image_view)
    private val vSendPhoto
        get() = view?.findViewById<AppCompatButton>(R.id.selfie_confirm_send_photo_button)
    private val vRetry
        get() = view?.findViewById<AppCompatTextView>(R.id.selfie_confirm_retry)
    private val vProgress
        get() = view?.findViewById<FullProgressView>(R.id.selfie_confirm_progress)

    /**
     * Fetched from the base fragment by class, matching the creator registered in
     * provideViewModel.
     */
    private val vm
        get() = vm(SelfieConfirmViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(SelfieConfirmViewModel::class))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        configVm()
        setClickListeners()
    }

    private fun setClickListeners() {
        vSendPhoto?.setOnClickListener { vm.onSendClick() }
        vRetry?.setOnClickListener { vm.onRetryClick() }
    }

    private fun configVm() {
        vm.run {
            progress.observe(viewLifecycleOwner) {
                vProgress?.visible(it)
            }
            image.observe(viewLifecycleOwner) {
                // A null bitmap leaves the current image in place instead of clearing it.
                if (it == null) return@observe
                vImageView?.setImageBitmap(it)
            }
            progress.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                vProgress?.visible(it, View.GONE)
            }
        }
    }
}
