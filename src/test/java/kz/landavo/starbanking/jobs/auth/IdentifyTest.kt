package kz.landavo.starbanking.jobs.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import com.yalantis.ucrop.UCrop
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.base.BaseCameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers

/**
 * Job 11 (remote identification): a client the bank has not identified yet takes a selfie and both
 * sides of the document with the device's cameras, uploads them (UPLOAD_DOC) and sends them to
 * verification (SEND_TO_VERIFY); once verified (GET_VERIFY_STATUS) the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class IdentifyTest : AppTest() {

    private fun screenIs(name: String) = driver.screen().contains(name)

    /** The host's front and back cameras, and the app's permission to use them and the storage. */
    private fun cameras() {
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The camera screen up gets a preview frame (NV21 of the preview size), then the shutter is pressed. */
    private fun takePicture(shutter: String) {
        driver.runUntil("the camera") { (driver.topFragment() as? BaseCameraFragment)?.let { it.view != null } == true }
        val fragment = driver.topFragment() as BaseCameraFragment
        val camera = ReflectionHelpers.getField<Camera>(fragment, "camera")
        val size = camera.parameters.previewSize
        fragment.onPreviewFrame(ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() }, camera)
        driver.click(shutter)
    }

    /** The crop screen is left as the user's "done" leaves it: the picture, cropped in place. */
    private fun cropDone() {
        driver.runUntil("the crop screen") { driver.activity?.javaClass?.simpleName == "UCropActivity" }
        val crop = driver.activity!!
        val uri = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        crop.setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, uri))
        crop.finish()
    }

    private fun documentSide(pick: String) {
        driver.click(pick)
        takePicture("document_take_picture")
        cropDone()
        driver.runUntil("the side's confirmation") { screenIs("DocumentConfirmFragment") }
        driver.click("document_confirm_next_button")
        driver.runUntil("both sides") { screenIs("DocumentMainFragment") }
    }

    @Test
    fun job11_aNewClientIsIdentifiedBySelfieAndDocument() {
        val client = server.bank().client("7011234567").data
        client.addProperty("verified_client", false)
        client.addProperty("needIdentify", true)
        cameras()
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        // the identification asks for a pass code first (declined here)
        flow.afterOffers("identification") {
            driver.screensShown.any { it.startsWith("SetPassCodeActivity") } && screenIs("IdentifyActivity > IdentifyFragment")
        }
        driver.click("identify_open_photo_container")
        takePicture("selfie_take_picture")
        driver.runUntil("the selfie") { screenIs("SelfieConfirmFragment") }
        driver.click("selfie_confirm_send_photo_button")
        driver.runUntil("the selfie uploaded") { screenIs("IdentifyFragment") }
        driver.click("identify_open_document_container")
        driver.runUntil("the document") { screenIs("DocumentMainFragment") }
        documentSide("document_front_side_image")
        documentSide("document_back_side_image")
        driver.click("document_continue_button")
        driver.runUntil("the document uploaded") { screenIs("IdentifyFragment") }
        driver.click("identify_next_button")
        driver.runUntil("main screen", 40_000) { screenIs("MainActivity") }
        assertTrue(client.get("verified_client").asBoolean)
        // the selfie (3004) and the document's two sides in one picture (3011) at the bank
        assertEquals(setOf("3004", "3011"), server.bank().seedMap("documents").getAsJsonObject("7011234567").keySet())
    }
}
