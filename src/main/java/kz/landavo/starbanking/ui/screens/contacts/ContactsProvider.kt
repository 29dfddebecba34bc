/*
 * Reads the device address book through the Android contacts content provider.
 * getUsersFromPhoneContacts walks every contact, runs a second query for each contact that reports
 * phone numbers, and keeps only contacts left with at least one number, optionally restricted to a
 * given list. getPhotoUri decodes a contact's photo into a Bitmap. isPermissionGranted gates
 * reading on READ_CONTACTS from API 23 onward.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract

import androidx.core.content.ContextCompat

import java.io.BufferedInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedList

object ContactsProvider {

    /**
     * When numbers is null, every phone is kept; otherwise a phone is kept only if its string
     * exactly equals an entry, so differently formatted numbers do not match. The result is an
     * empty list when there is no resolver, no permission, or no contact rows.
     */
    fun getUsersFromPhoneContacts(context: Context, numbers: List<String>? = null): List<ContactModel> {
        val cr = context.contentResolver ?: return emptyList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !isPermissionGranted(context)
        ) return emptyList()
        val cursor = cr.query(
            ContactsContract.Contacts.CONTENT_URI,
            null, null, null, null
        )
        // A null cursor counts as zero rows, which leads to the empty return at the end.
        if (cursor?.count ?: 0 > 0) {
            val items = LinkedList<ContactModel>()
            // The !! holds here because a positive count implies a non-null cursor.
            while (cursor!!.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val name =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        ?: ""
                val photo =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                        ?: ""
                val phones = ArrayList<String>()
                val model = ContactModel(id, name, photo, phones)
                if (cursor.getInt(
                        cursor.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                    )) > 0) {
                    // This runs one extra query per contact that has phones, selecting only rows
                    // whose CONTACT_ID matches.
                    val phoneCursor = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )
                    while (phoneCursor?.moveToNext() == true) {
                        val phone = phoneCursor.getString(
                            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        )
                        if (numbers == null || numbers.contains(phone))
                            // addPhone drops repeats, so a number stored twice on one contact
                            // appears once.
                            model.addPhone(phone)
                    }
                    phoneCursor?.close()
                }
                // Contacts with no phones left after filtering are left out of the result.
                if (model.phones.isNotEmpty()) {
                    items.add(model)
                }
            }
            cursor.close()
            return items
        }
        cursor?.close()
        return emptyList()
    }

    fun getPhotoUri(context: Context, id: String): Bitmap? {
        try {
            val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)
            // Passing true asks for the high-resolution photo when one exists. An IOException
            // during reading or closing makes the method return null.
            val input = ContactsContract.Contacts.openContactPhotoInputStream(
                context.contentResolver,
                uri,
                true
            )
            val buf = BufferedInputStream(input)
            val bitmap = BitmapFactory.decodeStream(buf)
            buf.close()
            return bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun isPermissionGranted(context: Context): Boolean {
        // Below API 23 permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
