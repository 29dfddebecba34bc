package kz.landavo.starbanking.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import timber.log.Timber

/**
 * The live picture of a camera. The camera comes and goes with setCamera (the fragment opens it
 * on resume and hands null on pause); while both the camera and the surface are there, the
 * preview runs with the given frame and auto-focus callbacks.
 */
@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class CameraPreview(
    context: Context,
    private var camera: Camera?,
    private val previewCallback: Camera.PreviewCallback,
    private val autoFocusCallback: Camera.AutoFocusCallback,
    private val cameraId: Int
) : SurfaceView(context), SurfaceHolder.Callback {

    private var surfaceReady = false

    init {
        holder.addCallback(this)
    }

    fun setCamera(camera: Camera?) {
        this.camera = camera
        if (camera != null && surfaceReady) startPreview()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (holder.surface == null) return
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
            Timber.d(e, "stopPreview on a preview that was not running")
        }
        startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
            Timber.d(e, "stopPreview failed")
        }
    }

    private fun startPreview() {
        val camera = camera ?: return
        try {
            camera.setDisplayOrientation(displayOrientation())
            camera.setPreviewDisplay(holder)
            camera.setPreviewCallback(previewCallback)
            camera.startPreview()
            camera.autoFocus(autoFocusCallback)
        } catch (e: Exception) {
            Timber.e(e, "Camera preview failed")
        }
    }

    /** Degrees to turn the picture so that it stands upright on a phone held in portrait. */
    private fun displayOrientation(): Int {
        val info = Camera.CameraInfo()
        try {
            Camera.getCameraInfo(cameraId, info)
        } catch (e: Exception) {
            return 90
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - info.orientation % 360) % 360
        } else {
            info.orientation % 360
        }
    }
}
