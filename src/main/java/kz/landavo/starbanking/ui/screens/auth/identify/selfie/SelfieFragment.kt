package kz.landavo.starbanking.ui.screens.auth.identify.selfie

import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseCameraFragment

class SelfieFragment : BaseCameraFragment() {

    companion object {

        fun newInstance(): SelfieFragment {
            return SelfieFragment()
        }
    }

    override val layoutId: Int = R.layout.selfie_fragment

    override fun provideViewModel() = mapOf(vmCreator(SelfiViewModel::class))

    /**
     * The front camera is used for selfies.
     */
    override fun getCameraId() = Camera.CameraInfo.CAMERA_FACING_FRONT

    private val vToolbar get() = view?.findViewById<Toolbar>(R.id.selfie_toolbar)
    private val vCameraHolder get() = view?.findViewById<FrameLayout>(R.id.selfie_camera_holder)
    private val vCameraSwitcher get() = view?.findViewById<AppCompatImageView>(R.id.selfie_camera_switcher)
    private val vTakePicture get() = view?.findViewById<AppCompatImageView>(R.id.selfie_take_picture)
    val vm get() = vm(SelfiViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the layout has no selfie_toolbar. The view is set by now because this runs
        // inside onViewCreated.
        setupToolbar(vToolbar!!,"", R.drawable.ic_back_gray)
        // Emptying the holder leaves the camera preview as its only child.
        vCameraHolder?.removeAllViews()
        // The preview is reused, so detach it from its previous holder first
        if (getCameraPreview()?.parent != null) {
            (getCameraPreview()?.parent as? ViewGroup)?.removeView(getCameraPreview())
        }
        // addView throws if the preview still has a parent, which is why it is detached above.
        vCameraHolder?.addView(getCameraPreview())
        setListeners()

    }

    private fun setListeners() {
        // The tap does nothing while vm is null.
        vTakePicture?.setOnClickListener {
            vm?.onTakePictureClick(getCamera())
        }
        vCameraSwitcher?.setOnClickListener{

        }
    }



    /**
     * Called for every preview frame, so keep this light. Frames are dropped while vm is null.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        vm?.updateFrameBuffer(data)
    }


}
