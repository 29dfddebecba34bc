/*
 * Groups a contact's id, name, photo string and phone list, where each phone is added only once.
 */
package kz.landavo.starbanking.ui.screens.contacts

class ContactModel(val id: String, val name: String, val photo: String, val phones: MutableList<String>) {
    fun addPhone(email: String) {
        if (!phones.contains(email)) {
            phones.add(email)
        }
    }
}
