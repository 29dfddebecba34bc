/*
 * Resolves a content Uri through the ContentResolver to a string: either the image's stored file
 * path or the file's display name. Both fall back to the Uri's own path when the query returns no
 * cursor.
 */
package kz.landavo.starbanking.utils.extension

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

/**
 * Read image
 * Uri to real path while select from gallery
 *
 * @param context
 * @return absolute path of image
 */
fun Uri.getImageAbsolutePath(context: Context): String? {
    var cursor: Cursor? = null
    try {
        val proj = arrayOf(MediaStore.Images.ImageColumns.DATA)
        cursor = context.contentResolver.query(this, proj, null, null, null)
        // A null cursor falls back to the Uri's path, while an empty result gives null.
        if (cursor == null) return path
        val columnIndex = cursor.getColumnIndexOrThrow(proj[0])
        if (!cursor.moveToFirst()) return null
        return cursor.getString(columnIndex)
    } finally {
        cursor?.close()
    }
}

@SuppressLint("Recycle")
fun Uri.getFileAbsolutePath(context: Context): String? {
    val cr = context.contentResolver
    val returnCursor = cr.query(this, null, null, null, null)
    if (returnCursor != null) {
        return returnCursor.use { it.run {
            when {
                // Returns the display name from the first row, not a path; use closes the cursor.
                moveToFirst() -> returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                else -> null
            }
        } }
    }
    return path
}
