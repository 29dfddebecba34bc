/*
 * Provides two file helpers: building a shareable Uri for a local file and reading an asset file
 * into a String.
 */
package kz.landavo.starbanking.util

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStreamReader
import kz.landavo.starbanking.di.component.injector

object FileHelper {

    fun getFileUri(context: Context, file: File): Uri {
        val fileUri: Uri
        // From API 24 a FileProvider content Uri is used, with authority packageName plus
        // ".provider", so package a.b needs provider a.b.provider declared.
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(
                    context, context.applicationContext.packageName + ".provider", file)
        } else {
            fileUri = Uri.fromFile(file)
        }
        return fileUri
    }

    fun readText(path: String): String {
        // Uses the injected application context; use closes the reader even if reading fails.
        return InputStreamReader(Any().injector.context().assets.open(path)).use {
            it.readText()
        }
    }
}
