/*
 * Checks how ContactsProvider.getUsersFromPhoneContacts reads the address book. Before each test a
 * fake provider is registered under the contacts authority, so the app's contact queries land on
 * it. Each test grants or denies READ_CONTACTS, then checks the names, phones and photo that come
 * back.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phone-contact picker's reading of the address book (job 106), against a contacts provider
 * registered on Robolectric's content resolver.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsProviderTest {

    /** The address book: Anna with two numbers (one twice), Bek with none, Dana with one. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true

        /**
         * Phone-number queries are told apart from contact queries by their URI prefix. The number
         * rows depend on the one selection argument: "1" gives Anna's three rows, "3" gives Dana's
         * one, and any other value gives none.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            return if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                    when (args?.single()) {
                        "1" -> listOf("+77011234567", "+77017654321", "+77011234567").forEach { addRow(arrayOf(it)) }
                        "3" -> addRow(arrayOf("+77770000001"))
                    }
                }
            } else {
                // Any other URI gets the contact list, where Bek's HAS_PHONE_NUMBER is 0 and he
                // has no number rows.
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply {
                    addRow(arrayOf("1", "Anna", null, 1))
                    addRow(arrayOf("2", "Bek", null, 0))
                    addRow(arrayOf("3", "Dana", "content://photo/3", 1))
                }
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun registerAddressBook() {
        // Registering under ContactsContract.AUTHORITY routes the contacts queries from the
        // application's resolver to AddressBook.
        Robolectric.buildContentProvider(AddressBook::class.java)
            .create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY })
    }

    @Test
    fun readsTheContactsWithNumbersOnceEach() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        val contacts = ContactsProvider.getUsersFromPhoneContacts(app)

        // Bek drops out, and the contacts with numbers keep the order of the contact cursor.
        assertEquals(listOf("Anna", "Dana"), contacts.map { it.name })
        // Anna's repeated +77011234567 comes back once, with her numbers in the order the cursor
        // gave them first.
        assertEquals(listOf("+77011234567", "+77017654321"), contacts[0].phones)
        assertEquals("content://photo/3", contacts[1].photo)
    }

    @Test
    fun keepsOnlyTheAskedNumbers() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        // Only Anna owns this number, so one contact carrying just that phone is expected.
        val contacts = ContactsProvider.getUsersFromPhoneContacts(app, listOf("+77017654321"))

        assertEquals(1, contacts.size)
        assertEquals(listOf("+77017654321"), contacts.single().phones)
    }

    @Test
    fun withoutThePermissionReadsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)

        // With the permission denied the call returns an empty list rather than throwing.
        assertTrue(ContactsProvider.getUsersFromPhoneContacts(app).isEmpty())
    }
}
