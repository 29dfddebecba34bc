/*
 * Shows the back camera preview for photographing a document and hands each preview frame and the
 * capture tap to DocumentViewModel. The launcher given to newInstance is stored in the arguments
 * bundle, then read back in provideViewModel and passed to the view model factory, so the fragment
 * has to be created through newInstance. onPreviewFrame keeps the view model's buffer at the
 * latest frame. The take-picture button asks the view model to turn that buffered frame into a
 * file, using the camera from getCamera.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document.camera

import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.document_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseCameraFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentLauncher
import kotlin.reflect.KClass

class DocumentFragment : BaseCameraFragment() {

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // Reads the launcher under the same key that newInstance writes it with.
        val launcher = requiredArg<DocumentLauncher> { getParcelable(ARG_DOCUMENT_KEY) }

        return mapOf(
            vmCreator(
                DocumentViewModel::class,
                DocumentViewModelFactory(
                    launcher
                )
            )
        )
    }

    private val vToolbar        get() = document_toolbar
    private val vCameraHolder    get() = document_camera_holder
    private val vCameraSwitcher    get() = document_camera_switcher
    private val vTakePicture    get() = document_take_picture

    companion object {
        /**
         * The key is shared by newInstance and provideViewModel, so both must use this one value.
         */
        private const val ARG_DOCUMENT_KEY = "document launcher"
        fun newInstance(
            launcher: DocumentLauncher
        ) = DocumentFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DOCUMENT_KEY, launcher)
            }
        }
    }
    override val layoutId: Int = R.layout.document_fragment

    override val cameraId: Int = Camera.CameraInfo.CAMERA_FACING_BACK

    val vm get() = vm(DocumentViewModel::class)

    /**
     * Runs for each preview frame, and each call replaces the previous buffer, so only the latest
     * frame is kept for capture.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        vm.updateFrameBuffer(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, "", R.drawable.ic_back_black)
        // Clearing the holder first keeps a repeated onViewCreated from stacking preview views.
        vCameraHolder.removeAllViews()
        // The preview view is reused, so detach it from its previous parent first
        cameraPreview?.let {
            it.parent?.let { container ->
                if (container is ViewGroup)
                    container.removeView(cameraPreview)
            }
        }
        vCameraHolder.addView(cameraPreview)
        setListeners()
    }

    private fun setListeners(){
        vTakePicture.setOnClickListener {
            vm.onTakePictureClick(getCamera())
        }

        vCameraSwitcher.setOnClickListener {

        }
    }
}
