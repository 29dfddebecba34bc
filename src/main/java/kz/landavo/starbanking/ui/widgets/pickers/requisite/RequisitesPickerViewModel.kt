/*
 * Drives a requisites picker from a pluggable RequisitesPickerBehavior and exposes its state
 * through LiveData fields. applyNewBehavior must run first. It stores the behavior, resets the
 * list, selection and progress, subscribes to the behavior's requisite stream and clickable flag,
 * then asks it for updates. Each list emission clears progress and, if nothing is selected yet,
 * lets the behavior pick a default. Picks, additions and edits all pass through
 * updateAddedRequisite before selectedRequisite changes, so the behavior is told of a choice
 * first.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.AddRequisitesFragment
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.def
import timber.log.Timber

class RequisitesPickerViewModel : StrongViewModel() {

    /**
     * Null until applyNewBehavior runs; the observe, request and dropdown entry points log an
     * error and return while it is null.
     */
    var behavior: RequisitesPickerBehavior? = null

    val requisites = MutableLiveData<List<RequisitesPickerAdapterItem>>()
    /**
     * Starts as an empty Optional, so observers see "no selection" rather than null before any
     * pick.
     */
    val selectedRequisite = MutableLiveData<Optional<RequisiteItemDvo>>().def(Optional.empty())
    /**
     * Starts true, so the picker shows loading until the first list emission or the end of the
     * update request.
     */
    val progress = MutableLiveData<Boolean>().def(true)
    val clickable = MutableLiveData<Boolean>()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = RequisitesPickerViewModel() as T
    }

    /**
     * Observing before requesting means the reset state and the subscriptions are in place when
     * the update request starts.
     */
    fun applyNewBehavior(behavior: RequisitesPickerBehavior) {
        this.behavior = behavior
        observeRequisites()
        requestRequisites()
    }

    fun observeRequisites() {
        // The reset runs even when behavior is null, leaving an empty list and no selection.
        progress.value = true
        requisites.value = emptyList()
        selectedRequisite.value = Optional.empty()

        if (behavior == null) {
            Timber.e(
                "RequisitesPickerBehavior is not ready. Use RequisitesPickerBehavior.applyNewBehavior",
            )
            return
        }

        behavior!!.observeRequisites()
            .scheduleOnDb()
            .doOnNext {
                progress.value = false
                requisites.value = it
                // Pick a default requisite only when nothing is selected yet
                val selected = selectedRequisite.value
                val selectedRaw = selected?.getIfNull()
                val isSelected = selectedRaw != null
                // A default is chosen only for a non-empty list with nothing selected. For
                // example, a first emission of three items lets the behavior pick one, while later
                // emissions keep the current choice.
                if (isSelected.not() && it.isNotEmpty()) {
                    val next = behavior!!.detectDefaultRequisite(it)
                    selectedRequisite.value = next
                }
            }
            .bindSubscribe(tag = "observeRequisites")
        // Clickable is only wired up after a behavior has been confirmed non-null above.
        observeClickable()
    }

    /**
     * firstOrError keeps only the first clickable value; later emissions from the behavior are
     * ignored.
     */
    private fun observeClickable() {
        behavior!!.observeClickable()
            .scheduleOnDb()
            .firstOrError()
            .doOnSuccess { clickable.value = it }
            .bindSubscribe()
    }

    fun requestRequisites() {
        if (behavior == null) {
            Timber.e(
                "RequisitesPickerBehavior is not ready. Use RequisitesPickerBehavior.applyNewBehavior",
            )
            return
        }

        behavior!!.requestUpdates()
            .scheduleOnApi()
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    fun updateAddedRequisite(itemDvo: RequisiteItemDvo) {
        progress.value = true
        behavior?.onRequisiteAdded(itemDvo)
            ?.scheduleOnApi()
            ?.doFinally { progress.value = false }
            ?.bindSubscribe(tag = "updateAddedRequisite")
    }

    fun onSelectNewRequisite(dvo: RequisiteItemDvo) {
        val current = selectedRequisite.value
        // Re-picking the already selected id returns early, so tapping the item with id 5 twice
        // sends only one onRequisiteAdded.
        if (current != null && current.isPresent && current.get().id == dvo.id) {
            return
        }

        updateAddedRequisite(dvo)
        selectedRequisite.value = optional(dvo)
    }

    fun onChooseRequisitesClicked(formatType: Int, launcher: AddRequisiteLauncher) {
        val behavior = behavior
        // Comparing with != false treats a clickable value that has not arrived yet (null) as
        // clickable; only an explicit false blocks the dropdown.
        if (behavior != null && clickable.value != false) {
            withActivity { activity ->
                RequisitesDropdownPickerView.start(
                    activity,
                    formatType,
                    { this },
                    { dvo -> onSelectNewRequisite(dvo) },
                    { onAddRequisiteClicked(launcher) },
                    { dvo ->
                        val editLauncher = AddRequisiteLauncher(
                            iban = dvo.accountCr,
                            iin = dvo.getIin(),
                            account3pDvo = dvo.account3pDvo,
                            taxPayerDvo = dvo.taxPayerDvo,
                            openKnpKbeNarrativeScreen = false,
                            isEdit = true,
                        )
                        // Editing reopens the add screen prefilled from the chosen item, with
                        // isEdit true and the narrative screen turned off.
                        onAddRequisiteClicked(editLauncher)
                    },
                )
            }
        } else {
            Timber.e(
                "RequisitesPickerBehavior is not ready. Use RequisitesPickerBehavior.applyNewBehavior",
            )
        }
    }

    fun onAddRequisiteClicked(launcher: AddRequisiteLauncher) {
        withActivity { activity ->
            AddRequisitesFragment.start(activity, launcher) { newRequisite ->
                updateAddedRequisite(newRequisite)
                // A requisite returned by the add screen becomes the selection without the same-id
                // check that onSelectNewRequisite applies.
                selectedRequisite.value = optional(newRequisite)
            }
        }
    }
}
