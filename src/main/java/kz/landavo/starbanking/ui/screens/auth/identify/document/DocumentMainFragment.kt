/*
 * Shows the identity-document screen: two image slots, their hints, a continue button and a
 * progress overlay. The fragment only renders DocumentMainViewModel LiveData and forwards the
 * three clicks back to it. Views are looked up again on every access through requireView, so they
 * work only while the fragment has a view. onResume asks the ViewModel to re-read the saved
 * images, so a side captured on the next screen appears on return.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DocumentMainFragment : StrongFragment() {

    companion object {
        fun newInstance() = DocumentMainFragment()
    }

    override val layoutId = R.layout.document_main_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> = mapOf(vmCreator(DocumentMainViewModel::class))

    /**
     * Each of these getters calls findViewById on every use, and requireView throws if the view is
     * not created or is already destroyed.
     */
    private val vToolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
    private val vPickFront get() = requireView().findViewById<AppCompatImageView>(R.id.document_front_side_image)
    private val vFrontHint get() = requireView().findViewById<AppCompatTextView>(R.id.document_front_side_hint)
    private val vPickBack get() = requireView().findViewById<AppCompatImageView>(R.id.document_back_side_image)
    private val vBackHint get() = requireView().findViewById<AppCompatTextView>(R.id.document_back_side_hint)
    private val vContinue get() = requireView().findViewById<AppCompatButton>(R.id.document_continue_button)
    private val vProgress get() = requireView().findViewById<FullProgressView>(R.id.document_main_progress)
    private val vm get() = vm(DocumentMainViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, Localizer.getString(R.string.not_client_id_card), R.drawable.ic_back_black)
        // Null values are skipped by let, so the button keeps its last visibility until a real
        // Boolean arrives.
        vm.validation.observe(viewLifecycleOwner) { value -> value?.let { vContinue.visible(it, View.GONE) } }
        // Once a bitmap arrives, the placeholder background is cleared and the hint hidden. A
        // later null is skipped, so these changes are never undone here.
        vm.frontImage.observe(viewLifecycleOwner) { value -> value?.let { vPickFront.setImageBitmap(it); vPickFront.background = null; vFrontHint.visible(false, View.GONE) } }
        vm.backImage.observe(viewLifecycleOwner) { value -> value?.let { vPickBack.setImageBitmap(it); vPickBack.background = null; vBackHint.visible(false, View.GONE) } }
        vm.progress.observe(viewLifecycleOwner) { value -> value?.let { vProgress.visible(it, View.GONE) } }
        vPickFront.setOnClickListener { vm.onPickFrontClick() }
        vPickBack.setOnClickListener { vm.onPickBackClick() }
        vContinue.setOnClickListener { vm.onNextClick() }
    }

    /**
     * Runs on first display and again after returning from the capture fragment opened through
     * nextFragment.
     */
    override fun onResume() {
        super.onResume()
        vm.invalidate()
    }
}
