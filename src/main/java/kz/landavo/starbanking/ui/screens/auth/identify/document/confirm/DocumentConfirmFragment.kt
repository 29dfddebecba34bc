/*
 * Shows the captured document image so the user can accept it or retake it. The launcher travels
 * the same way as on the camera screen: newInstance puts it into the arguments, and
 * provideViewModel reads it back for DocumentConfirmViewModelFactory. onViewCreated binds the
 * image LiveData to the image view and forwards both buttons to the view model, which handles the
 * navigation.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document.confirm

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.document_confirm_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentLauncher
import kotlin.reflect.KClass

class DocumentConfirmFragment : StrongFragment() {

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg<DocumentLauncher> { getParcelable(ARG_DOCUMENT_KEY) }

        return mapOf(
            vmCreator(
                DocumentConfirmViewModel::class,
                DocumentConfirmViewModelFactory(
                    launcher
                )
            )
        )
    }

    private val vImageView     get() = document_confirm_image_view
    private val vNext         get() = document_confirm_next_button
    private val vRetry        get() = document_confirm_retry

    companion object {
        /**
         * This key must match the one that newInstance and provideViewModel use.
         */
        private const val ARG_DOCUMENT_KEY = "document launcher"
        fun newInstance(
            launcher: DocumentLauncher
        ) = DocumentConfirmFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DOCUMENT_KEY, launcher)
            }
        }
    }

    override val layoutId: Int = R.layout.document_confirm_fragment

    private val vm get() = vm(DocumentConfirmViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configVm()
        setClickListeners()
    }

    private fun setClickListeners(){
        vRetry.setOnClickListener {
            vm.onRetryClick()
        }

        vNext.setOnClickListener {
            vm.onNextClick()
        }
    }

    private fun configVm() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        vm.image.observe(viewLifecycleOwner) {
            // A null bitmap, for example a file that could not be decoded, leaves the image view
            // unchanged.
            if (it == null) return@observe
            vImageView.setImageBitmap(it)
        }
    }
}
