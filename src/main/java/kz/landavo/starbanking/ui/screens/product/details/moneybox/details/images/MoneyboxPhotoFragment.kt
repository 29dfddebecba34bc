/*
 * Camera screen that puts the preview view from BaseCameraFragment into its holder and passes
 * every preview frame to MoneyboxPhotoViewModel. Tapping the shutter asks the view model to turn
 * the latest frame into a photo. Each view getter calls findViewById on every access, so the
 * getters work only while the fragment's view exists.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseCameraFragment

class MoneyboxPhotoFragment : BaseCameraFragment() {

    override val layoutId: Int = R.layout.document_fragment

    override fun provideViewModel() = mapOf(
            vmCreator(MoneyboxPhotoViewModel::class)
    )

    override val cameraId: Int = 0

    /**
     * Each frame replaces the one stored before it, so a capture always uses the most recent
     * frame.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        vm.updateFrameBuffer(data)
    }

    val vm: MoneyboxPhotoViewModel get() = vm(MoneyboxPhotoViewModel::class)

    private val vToolbar: Toolbar get() = requireView().findViewById(R.id.document_toolbar)
    private val vCameraHolder: FrameLayout get() = requireView().findViewById(R.id.document_camera_holder)
    private val vCameraSwitcher: AppCompatImageView get() = requireView().findViewById(R.id.document_camera_switcher)
    private val vTakePicture: AppCompatImageView get() = requireView().findViewById(R.id.document_take_picture)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, "", R.drawable.ic_back_black)
        vCameraHolder.run {
            removeAllViews()
            // A reused preview view may still be attached to an older holder. A View can have only
            // one parent, so addView would throw IllegalStateException if it were not detached
            // first.
            if (cameraPreview?.parent != null)
                (cameraPreview?.parent as ViewGroup).removeView(cameraPreview)
            addView(this@MoneyboxPhotoFragment.cameraPreview)
        }
        setListeners()
    }

    private fun setListeners() {
        vTakePicture.setOnClickListener {
            // camera can be null here; the view model then ignores the click.
            vm.onTakePictureClick(camera)
        }
        vCameraSwitcher.setOnClickListener {
        }
    }
}
