/*
 * Loads the cropped document photo from external storage when the view model is created and
 * handles the confirm screen's buttons. Retry deletes the file and goes back to the camera, and
 * next leaves both screens.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document.confirm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import java.io.File
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentLauncher
import kz.landavo.starbanking.utils.ImageHelper

class DocumentConfirmViewModel(
    val launcher: DocumentLauncher
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val image    = MutableLiveData<Bitmap>()

    init {
        // The image is decoded once, from the launcher's read file name, and decodeFile gives null
        // if the file is missing or unreadable.
        image.value = BitmapFactory.decodeFile(
            File(
                Environment.getExternalStorageDirectory().absolutePath,
                launcher.readFileName()
            ).path
        )
    }

    fun onRetryClick() = withActivity {
        ImageHelper.deleteFile(launcher.readFileName())
        it.onBackPressed()
    }

    // Leaves both the confirm screen and the camera screen
    fun onNextClick() = withActivity {
        it.onBackPressed()
        it.onBackPressed()
    }
}
