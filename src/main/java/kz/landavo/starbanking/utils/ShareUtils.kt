package kz.landavo.starbanking.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kz.landavo.starbanking.util.FileHelper

object ShareUtils {

    /**
     * Offers the file to other apps through the chooser, titled with title. A null file does nothing.
     */
    fun share(activity: Activity, file: File?, title: String?) {
        if (file == null) return
        val uri = FileHelper.getFileUri(activity, file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/pdf"
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Opens the link in a browser; does nothing when no app can open it.
     */
    fun openUrl(activity: Activity, url: String?) {
        if (url.isNullOrBlank()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
