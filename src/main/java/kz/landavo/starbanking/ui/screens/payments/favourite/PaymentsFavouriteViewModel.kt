/*
 * Backs a favourite-payments screen by keeping the template list, progress, empty-state and retry
 * signals in LiveData for the view, fed by a stream from templateBehavior that is observed from
 * construction onward. A backend refresh through requestUpdates runs once after the first list
 * arrives, and again on retry or refresh. Rename and delete change the list locally first, then
 * call the backend, and undo the change if that call fails. The fields lastSelectedItem,
 * lastItemId and lastItemName carry the chosen item from a picker or popup to its later callback,
 * so they are set before those flows open.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.ui.screens.payments.PaymentTemplateBehavior
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.regular.RegularCategoriesActivity
import kz.landavo.starbanking.ui.screens.regular.RegularLauncher
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPicker
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPickerItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPickerLauncher
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class PaymentsFavouriteViewModel(
    private val templateBehavior: PaymentTemplateBehavior,
    private val regCategoriesBehavior: PaymentNewBehavior
) : StrongViewModel() {

    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val retry: SingleLiveEvent<RetryDvo> = SingleLiveEvent()
    val favouritePayments: MutableLiveData<List<PaymentFavouriteAdapterItem>> = MutableLiveData()
    val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    val emptyDvo: MutableLiveData<EmptyDvo> = MutableLiveData()

    /**
     * Written by onEditClicked and onRegularActionClicked and read in picker callbacks and
     * onActivityResult; nothing in this class clears them.
     */
    private var lastItemId: String? = null
    private var lastItemName: String? = null
    private var lastSelectedItem: PaymentFavouriteAdapterItem? = null

    init {
        // Progress starts on, and each emission of the observed list turns it off again in
        // doOnNext.
        progress.value = true
        templateBehavior.observeTemplates()
            .scheduleOnDb()
            .doOnNext {
                favouritePayments.value = it
                emptyState.value = it.isEmpty()
                progress.value = false
            }
            .doOnNextFirst { requestFavouritePayment(it.isEmpty()) }
            .bindSubscribe()

        // Set once; the empty view's content does not change while this model lives.
        emptyDvo.value = templateBehavior.emptyDvo
    }

    fun onRetryClicked(actionId: Int) {
        // Clears the pending retry prompt, then refreshes with progress shown so a second failure
        // can show the prompt again.
        retry.value = null
        requestFavouritePayment(true)
    }

    fun onRefreshClicked() {
        requestFavouritePayment(false)
    }

    /**
     * showProgress also decides whether a failure is visible: doOnError posts a RetryDvo only
     * while progress is still true, so a refresh started from onRefreshClicked fails quietly.
     */
    private fun requestFavouritePayment(showProgress: Boolean) {
        if (showProgress) {
            emptyState.value = false
            progress.value = true
        }
        templateBehavior.requestUpdates()
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                progress.value = false
                // A list that never arrived (null) counts as empty.
                emptyState.value = favouritePayments.value?.isEmpty() ?: true
            }
            .doOnError {
                if (progress.value == true) {
                    // 1 is the "retry loading" action id
                    retry.value = RetryDvo(1)
                    emptyState.value = false
                }
                progress.value = false
            }
            .bindSubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The rename popup returns here under REQUEST_EDIT_NAME; a missing extra becomes an
            // empty name, which is still sent as the new name.
            requestCode == REQUEST_EDIT_NAME && resultCode == Activity.RESULT_OK && data != null -> {
                if (lastSelectedItem != null) {
                    editFavouritePayment(lastSelectedItem!!, data.getStringExtra("EXTRA_EDIT_VALUE") ?: "")
                }
            }
        }
    }

    fun onItemClicked(item: PaymentFavouriteAdapterItem) {
        templateBehavior.onItemClicked(item)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe(tag = "onItemClicked")
    }

    /**
     * Opens the regular-payment categories screen with a launcher built from
     * regCategoriesBehavior.
     */
    fun onRegularClicked() = withActivity {
        it.startNewActivity(RegularCategoriesActivity::class,
            RegularCategoriesActivity.args(RegularLauncher(regCategoriesBehavior)))
    }

    /**
     * name is kept as lastItemName so a failed rename can restore it, and id is kept as lastItemId
     * to find the entry in the list.
     */
    fun onEditClicked(dvo: PaymentFavouriteAdapterItem, name: String, id: String) {
        lastSelectedItem = dvo
        lastItemName = name
        lastItemId = id
        templateBehavior.isAllowAutomate(dvo)
            .scheduleOnDb()
            .doOnSuccess { isAllowAutomate ->
                withActivity {
                    val actions = mutableListOf<BottomSheetPickerItemDvo>().apply {
                        // The automate entry is offered only when isAllowAutomate allows it, so
                        // the picker shows three entries or two.
                        if (isAllowAutomate) add(BottomSheetPickerItemDvo(AUTO, templateBehavior.automateName, R.drawable.ic_autotransfer_white))
                        add(BottomSheetPickerItemDvo(EDIT, Localizer.getString(R.string.shared_rename), R.drawable.ic_edit_secondary))
                        add(BottomSheetPickerItemDvo(DELETE, Localizer.getString(R.string.shared_delete), R.drawable.ic_trash_secondary))
                    }
                    BottomSheetPicker.start(it, BottomSheetPickerLauncher(actions)) {
                        if (lastSelectedItem == null) return@start

                        when (it.id) {
                            EDIT -> withActivity {
                                // The popup is prefilled with the current name, and its result
                                // comes back through onActivityResult with REQUEST_EDIT_NAME.
                                DefaultPopup.showEditPopup(it, Localizer.getString(R.string.shared_rename), "",
                                    Localizer.getString(R.string.shared_save), Localizer.getString(R.string.shared_cancel),
                                    name, REQUEST_EDIT_NAME)
                            }
                            DELETE -> deleteFavouritePayment(lastSelectedItem!!)
                            AUTO -> onMapToRegularClicked(dvo)
                            else -> { }
                        }
                    }
                }
            }
            .bindSubscribe(tag = "onEditClicked")
    }

    /**
     * Unlike onEditClicked this does not set lastItemName, so a later rename failure would restore
     * the name saved by an earlier edit.
     */
    fun onRegularActionClicked(dvo: PaymentFavouriteAdapterItem) {
        lastSelectedItem = dvo
        lastItemId = dvo.id

        withActivity {
            val actions = listOf(
                    BottomSheetPickerItemDvo(EDIT, Localizer.getString(R.string.regular_transfer_edit), R.drawable.ic_edit_secondary),
                    BottomSheetPickerItemDvo(DELETE, Localizer.getString(R.string.shared_delete), R.drawable.ic_trash_secondary)
            )

            BottomSheetPicker.start(it, BottomSheetPickerLauncher(actions)) {
                if (lastSelectedItem == null) return@start
                when (it.id) {
                    EDIT -> onMapToRegularClicked(dvo)
                    DELETE -> deleteRegularTransfer(lastSelectedItem!!)
                }
            }
        }
    }

    private fun onMapToRegularClicked(item: PaymentFavouriteAdapterItem) {
        templateBehavior.onToRegularClicked(item)
            .scheduleOnDb()
            .invoiceAction().bindSubscribe(tag = "onToRegularClicked")
    }

    private fun deleteFavouritePayment(lastSelectedItem: PaymentFavouriteAdapterItem) {
        // The position is found by lastItemId and kept so a failed delete can put the item back
        // where it was: with list [A, B, C], deleting B removes index 1, and on error B is
        // inserted again at index 1.
        val itemIndex = favouritePayments.value?.indexOfFirst { it.id == lastItemId } ?: 0
        favouritePayments.value = favouritePayments.value
            ?.toMutableList()
            ?.apply { removeAt(itemIndex) }

        templateBehavior.onDeleteTemplate(lastSelectedItem)
            .scheduleOnApi()
            .doOnError {
                favouritePayments.value = favouritePayments.value
                    ?.toMutableList()
                    ?.apply { add(itemIndex, lastSelectedItem) }
            }
            .bindSubscribe()
    }

    private fun deleteRegularTransfer(lastSelectedItem: PaymentFavouriteAdapterItem) {
        // Works like deleteFavouritePayment, with the same index bookkeeping and rollback, but
        // calls onDeleteRegular on the backend.
        val itemIndex = favouritePayments.value?.indexOfFirst { it.id == lastItemId } ?: 0
        favouritePayments.value = favouritePayments.value
                ?.toMutableList()
                ?.apply { removeAt(itemIndex) }

        templateBehavior.onDeleteRegular(lastSelectedItem)
            .scheduleOnApi()
            .doOnError {
                favouritePayments.value = favouritePayments.value
                        ?.toMutableList()
                        ?.apply { add(itemIndex, lastSelectedItem) }
            }
            .bindSubscribe()
    }

    private fun editFavouritePayment(item: PaymentFavouriteAdapterItem, newName: String) {
        fun changeName(target: PaymentFavouriteAdapterItem, value: String) {
            // toMutableList copies the list but not its items, so the name is written on the
            // shared item object; assigning the new list is what notifies observers.
            val favouritePayments = favouritePayments.value?.toMutableList()
            favouritePayments?.find { it.id == lastItemId!! }?.name = value
            this.favouritePayments.value = favouritePayments
        }
        // optimistic update
        changeName(item, newName)
        templateBehavior.onEditTemplateName(item, newName)
            .scheduleOnApi()
            .doOnError { changeName(item, lastItemName!!) }
            .bindSubscribe()
    }

    /**
     * REQUEST_EDIT_NAME links the rename popup to onActivityResult, and the three string ids are
     * the picker item ids matched in the picker callbacks.
     */
    companion object {
        const val REQUEST_EDIT_NAME = 100
        const val DELETE = "delete"
        const val EDIT = "edit"
        const val AUTO = "auto"
    }

}
