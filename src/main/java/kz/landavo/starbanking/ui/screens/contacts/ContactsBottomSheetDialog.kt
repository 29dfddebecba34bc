/*
 * Shows a bottom sheet for picking a phone contact, driven by ContactsViewModel. Once the view is
 * created, it asks the view model to check permission, attaches the adapter, sends search text to
 * onSearch, and observes items, progress and result. A tap on a contact goes to the view model,
 * and any result it posts is handed to onItemSelected. The view properties look up their views on
 * each access, so they are null before the view exists and after it is destroyed.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.fullScreenSize
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible

class ContactsBottomSheetDialog : StrongBottomSheetDialogFragment() {


    /**
     * Defaults to doing nothing. start replaces it with a wrapper that also dismisses the sheet.
     */
    var onItemSelected: (ResultDvo) -> Unit = {}

    val adapter = ContactsAdapter {
        vm(ContactsViewModel::class).onContactClicked(it)
    }

    override val layoutId: Int = R.layout.contacts_fragment

    val vRoot get() = view?.findViewById<CoordinatorLayout>(R.id.root)
    val vList get() = view?.findViewById<RecyclerView>(R.id.list)
    val vProgress get() = view?.findViewById<ProgressView>(R.id.progress)
    val vEmptyState get() = view?.findViewById<EmptyStateView>(R.id.empty_state)
    val vSearch get() = view?.findViewById<AppCompatEditText>(R.id.search)

    companion object {
        fun start(activity: FragmentActivity, onItemSelected: (ResultDvo) -> Unit) {
            val dialog = ContactsBottomSheetDialog()
            // A selection both reports the result to the caller and closes the dialog.
            dialog.onItemSelected = {
                onItemSelected.invoke(it)
                dialog.dialog?.dismiss()
            }
            dialog.show(activity.supportFragmentManager, "ContactsBottomSheetDialog")
        }
    }

    override fun provideViewModel() = mapOf(vmCreator(ContactsViewModel::class, ContactsViewModelFactory()))

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the view exists and vRoot is non-null. It passes a top margin of
        // 56 dp.
        fullScreenSize(vRoot!!, marginTopDp = 56)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission check is requested before the observers below are attached.
        vm(ContactsViewModel::class).checkPermission()

        vList!!.layoutManager = LinearLayoutManager(context)
        vList!!.adapter = adapter

        view.closeKeyboard()
        vSearch!!.addTextWatcher {
            vm(ContactsViewModel::class).onSearch(it.toString())
        }

        vm(ContactsViewModel::class).apply {
            // Every non-null list replaces the adapter contents, and the empty state is shown
            // exactly when that list has no rows.
            items.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                adapter.setItems(it)
                vEmptyState!!.visible(it.isEmpty())
            })
            progress.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                vProgress!!.visible(it, View.GONE)
            })
            result.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // Each non-null result triggers the selection callback. When the sheet was opened
                // through start, this also dismisses it.
                onItemSelected(it)
            })
        }

        vSearch!!.requestFocus()
        // The keyboard opens 300 ms later. The ?. call skips this if the view is gone by then.
        vSearch!!.postDelayed({ vSearch?.openKeyboard() }, 300)
    }


    class ResultDvo(val phoneId: String, val phone: String, val fullName: String)
}
