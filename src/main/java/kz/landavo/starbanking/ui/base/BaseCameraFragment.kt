/*
 * Base fragment that opens a camera while resumed, hands it to a CameraPreview and releases it on
 * pause; subclasses choose the camera with cameraId and receive frames through
 * Camera.PreviewCallback. Autofocus runs as a loop: each finished focus posts doAutoFocus one
 * second later, which focuses again while previewing is true and a camera is open.
 */
package kz.landavo.starbanking.ui.base

import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Log

import kz.landavo.starbanking.ui.widgets.CameraPreview
import kz.landavo.starbanking.utils.CameraUtils

import timber.log.Timber

abstract class BaseCameraFragment : StrongFragment(), Camera.PreviewCallback {

    @JvmField
    protected var camera: Camera? = null
    protected var cameraPreview: CameraPreview? = null
    private var previewing = true
    private var autoFocusHandler: Handler? = null

    abstract val cameraId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!CameraUtils.hasCamera(context!!)) return

        autoFocusHandler = Handler()
        // The camera is still null here because it is opened in onResume; the preview gets it
        // later through setCamera.
        cameraPreview = CameraPreview(context!!, camera, this, autoFocusCB, cameraId)
    }

    override fun onResume() {
        super.onResume()
        try {
            // If the requested id cannot be opened, the default camera is tried; when both fail,
            // camera stays null and the preview is left without one.
            camera = Camera.open(cameraId)
        } catch (e: Exception) {
            try {
                camera = Camera.open()
            } catch (e: Exception) {
            }

        }

        if (camera == null) return

        cameraPreview?.setCamera(camera!!)
        previewing = true
    }

    override fun onPause() {
        super.onPause()
        cameraPreview?.setCamera(null)
        camera?.cancelAutoFocus()
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        previewing = false
        camera = null
    }

    private val doAutoFocus: Runnable = Runnable {
        try {
            if (getCamera() != null && previewing) {
                getCamera()!!.autoFocus(autoFocusCB)
            }
        } catch (e: Exception) {
            Timber.e("AutoFocus error: %s", Log.getStackTraceString(e))
        }
    }

    var autoFocusCB = Camera.AutoFocusCallback { success, camera ->
        autoFocusHandler!!.postDelayed(doAutoFocus, 1000)
    }

    protected fun getCamera(): Camera? {
        return camera
    }

    protected fun setCamera(camera: Camera?) {
        this.camera = camera
    }
}
