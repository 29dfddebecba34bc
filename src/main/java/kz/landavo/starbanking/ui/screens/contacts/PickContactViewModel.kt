/*
 * Lets the user pick a phone contact and returns it as a ContactDvo with the number split into a
 * national number and a country code. pickContact stores the callback first, then either starts
 * the system picker directly or requests READ_CONTACTS. The permission result goes to
 * onPermissionActivityResult, which starts the picker or reports null. The picker result goes to
 * onActivityResult, which reads the first returned row and parses its number with PhoneNumberKit.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.PermissionsUtils
import me.ibrahimsn.lib.PhoneNumberKit

class PickContactViewModel : StrongViewModel() {

    companion object {

        /**
         * These two request codes tell the permission callback apart from the picker callback.
         */
        private const val PERMISSION_CODE_READ_CONTACTS = 200

        private const val REQUEST_CODE_CHOOSE_CONTACT = 100

    }

    private val phoneNumberKit: PhoneNumberKit = PhoneNumberKit(context)

    private var contactPicked: ((ContactDvo?) -> Unit)? = {}

    /**
     * Only the first grant result is checked, and an empty array counts as denied.
     */
    private fun isGranted(grantResults: IntArray) = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

    fun pickContact(onContactPicked: (ContactDvo?) -> Unit) {
        contactPicked = onContactPicked

        if (PermissionsUtils.isGranted(context, Manifest.permission.READ_CONTACTS))
            runPickContact()
        else
            withActivity {
                PermissionsUtils.showRequestPopup(
                        it,
                        PERMISSION_CODE_READ_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                )
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel, missing data or any other request code goes to the else branch, and the
        // callback receives null.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE_CHOOSE_CONTACT) {
            withActivity { activity ->
                activity.contentResolver?.let { contentResolver ->
                    contentResolver.query(data.data!!, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                            .filterNot { it == '(' || it == ')' || it == '-' }
                                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                                    // If parsing returns null, both phone and countryCode below
                                    // fall back to empty strings while name is still passed.
                                    val phone = phoneNumberKit.parsePhoneNumber(phoneNumber, "7")

                                    contactPicked?.invoke(ContactDvo(
                                            phone = phone?.nationalNumber?.toString() ?: "",
                                            name = name,
                                            countryCode = phone?.countryCode?.toString() ?: ""
                                    ))
                                }
                            }
                }
            }
        } else {
            contactPicked?.invoke(null)
        }
    }

    override fun onPermissionActivityResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Any other request code is ignored here, so the callback is not invoked.
            PERMISSION_CODE_READ_CONTACTS -> {
                when {
                    isGranted(grantResults) -> runPickContact()
                    else -> contactPicked?.invoke(null)
                }
            }
        }
    }

    private fun runPickContact() {
        withActivity {
            Intent(Intent.ACTION_PICK).apply {
                // Restricting the picker to phone entries makes the returned URI point at a phone
                // data row, which is why NUMBER and DISPLAY_NAME can be queried from it.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                it.startActivityForResult(this, REQUEST_CODE_CHOOSE_CONTACT)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * A new PickContactViewModel is returned whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PickContactViewModel() as T
    }

}
