/*
 * Loads the phone's contacts once READ_CONTACTS is granted, then filters them by a debounced
 * search text and publishes them as letter-grouped rows through LiveData. checkPermission starts
 * the pipeline, and onSearch pushes text into the search subject. Each search value re-filters the
 * cached contact list on a computation thread before items and progress are set on the main
 * thread. Tapping a contact either posts its only phone straight to result or first asks which
 * phone to use.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.substringOrNull

class ContactsViewModel : StrongViewModel() {
    val progress = MutableLiveData<Boolean>().def(true)
    val items = MutableLiveData<List<ContactsAdapterItem>>()
    val result = MutableLiveData<ContactsBottomSheetDialog.ResultDvo>()

    /**
     * Starts with an empty string, so the first emission after the debounce shows every contact.
     */
    private val search = BehaviorSubject.createDefault("")

    fun showContact() {
        search
            .observeOn(Schedulers.computation())
            .debounce(300, TimeUnit.MILLISECONDS)
            .doOnNextFirst { allContacts }
            .map { searchText ->
                allContacts
                    .map {
                        ContactsItemDvo(
                            it.id,
                            it.name,
                            it.phones.toList()
                        )
                    }
                    .filter {
                        searchText.isEmpty()
                                || it.fullName.contains(searchText, true)
                                || it.phones.any {
                            // Phones match on digits only: "+7 (701) 123-45-67" becomes
                            // "77011234567", so a search of "701123" matches, while search text
                            // with spaces or symbols never matches by phone.
                            val value = it.replace("\\D".toRegex(), "")
                            value.contains(searchText)
                        }
                    }
            }
            .map {
                it.sortedBy { it.fullName }
            }
            .map {
                // Group contacts under the first letter of their name, "#" when there is none
                val map = mutableMapOf<String, MutableList<ContactsItemDvo>>()
                it.forEach {
                    val symbol = it.fullName.toUpperCase().substringOrNull(0, 1) ?: "#"
                    // The map keeps insertion order, so headers appear in the order in which each
                    // letter first shows up in the name-sorted list.
                    map.getOrPut(symbol, { mutableListOf() }).add(it)
                }
                val all = mutableListOf<ContactsAdapterItem>()
                map.forEach { map ->
                    all.add(TitleDvo(map.key))
                    all.addAll(map.value)
                }
                all
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .doOnNext {
                // Set after observeOn, so LiveData.setValue runs on the main thread.
                items.value = it
                progress.value = false
            }
            .bindSubscribe()
    }

    /**
     * Read once per ViewModel, so later searches filter this cached list instead of querying
     * contacts again.
     */
    private val allContacts: List<ContactModel> by lazy {
        ContactsProvider.getUsersFromPhoneContacts(context)
    }

    fun onContactClicked(contact: ContactsItemDvo) {

        if (contact.phones.isEmpty()) {
            return
        }

        if (contact.phones.size > 1) {
            withActivity {
                AlertDialog.Builder(it)
                    .setSingleChoiceItems(
                        contact.phones.toTypedArray(),
                        0,
                        null
                    )
                    .setPositiveButton(R.string.shared_ok) { di, _ ->
                        di.dismiss()
                        // The choice listener is null, so tapping a phone only moves the checked
                        // item. OK then reads that item, and the first phone is checked to start
                        // with.
                        postResult(contact, (di as AlertDialog).listView.checkedItemPosition)
                    }
                    .show()
            }
            return
        }

        postResult(contact, 0)
    }

    fun onSearch(toString: String) {
        search.onNext(toString)
    }

    private fun postResult(contact: ContactsItemDvo, phonePosition: Int) {
        // An index outside the list, such as -1 when nothing is checked, yields an empty phone
        // string.
        result.value = ContactsBottomSheetDialog.ResultDvo(
            contact.id,
            contact.phones.getOrNull(phonePosition) ?: "",
            contact.fullName
        )
    }

    fun checkPermission() {
        withActivity { activity ->
            RxPermissions(activity)
                .requestEach(Manifest.permission.READ_CONTACTS)
                .doOnNext {
                    if (it.granted) {
                        showContact()
                        // Only a grant starts loading, so a denial leaves the list empty. The tag
                        // matches the one passed to bindSubscribe below.
                        compositeDisposable.dispose("RxPermissions")
                    }
                }
                .bindSubscribe(tag = "RxPermissions")
        }
    }

}
