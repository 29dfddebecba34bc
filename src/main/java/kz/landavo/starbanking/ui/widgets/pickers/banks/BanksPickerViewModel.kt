/*
 * Holds the bank picker's state as LiveData: the loaded bank list, the current selection, a
 * progress flag and an alias checkbox flag. Nothing loads until applyNewBehavior sets a
 * BanksPickerBehavior. That behavior supplies the banks, picks a default bank and judges whether a
 * chosen bank is a default one. All loading goes through getBankItemDvoList, which clears progress
 * and caches the list before running its callback. Picking a bank resets the alias flag unless
 * told not to, and picking null reloads everything.
 */
package kz.landavo.starbanking.ui.widgets.pickers.banks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import timber.log.Timber

class BanksPickerViewModel : StrongViewModel() {

    val banks = MutableLiveData<List<BanksPickerAdapterItem>>()
    private var behavior: BanksPickerBehavior? = null

    val selectedBank = MutableLiveData<Optional<BankItemDvo>>(Optional.empty())

    val progress = MutableLiveData(true)

    // alias
    val isAliasChecked = MutableLiveData(false)

    private var bankItemDvoList = emptyList<BankItemDvo>()

    fun applyNewBehavior(behavior: BanksPickerBehavior) {
        this.behavior = behavior
        fetchBanks()
    }

    fun fetchBanks() {
        progress.value = true
        // Observers see an empty list and no selection while the load runs, so stale data from an
        // earlier behavior is never shown.
        banks.value = emptyList()
        selectedBank.value = Optional.empty()

        // Progress has already been set to true, so without a behavior the spinner stays on.
        if (behavior == null) {
            Timber.e("BanksPickerBehavior is not ready. Use BanksPickerBehavior.applyNewBehavior")
            return
        }

        getBankItemDvoList { banksList ->
            banks.value = banksList

            if (selectedBank.value?.ifNull == null
                    && banksList.isNotEmpty()) {

                // A default is chosen only when nothing is selected yet and the list is non-empty.
                selectedBank.value = behavior
                        ?.detectDefaultBank(banksList)
            }
        }
    }

    fun onSelectNewBank(dvo: BankItemDvo?, leaveAlias: Boolean = false) {
        // The alias flag is cleared unless the caller asks to keep it; writing is skipped when it
        // is already false.
        if (!leaveAlias && isAliasChecked.value != false) {
            isAliasChecked.value = false
        }

        dvo?.let { newItem ->
            getBankItemDvoList {

                // The first bank of the freshly loaded list is the reference for isDefaultBank; an
                // empty list gives an empty BIC.
                val firstBankItem = it.firstOrNull()
                val currentBankBic = firstBankItem?.bic ?: ""


                // The passed item itself is mutated: an "EXTERNAL" bank chosen while the alias
                // flag is true or unset keeps its current defaultBank value; otherwise the
                // behavior recomputes it.
                if (newItem.direction != "EXTERNAL" || isAliasChecked.value == false)
                    newItem.defaultBank = behavior?.isDefaultBank(newItem.bic, currentBankBic)==true


                selectedBank.value = newItem.optional()
            }
        } ?: fetchBanks()
    }

    fun onChooseBanksClicked(topOffset: Int) {
        if (behavior == null) {
            Timber.e("BanksPickerBehavior is not ready. Use BanksPickerBehavior.applyNewBehavior")
            return
        }

        // The dropdown receives the current alias state, and each pick goes through
        // onSelectNewBank, which clears that flag.
        withActivity { activity ->
            BanksDropdownPickerView.start(
                    activity,
                    behavior!!,
                    topOffset,
                    onRequisitePickListener = { selectedBank ->
                        this.onSelectNewBank(selectedBank)
                    },
                    onAliasChecked = { isChecked ->
                        this.isAliasChecked.value = isChecked
                    },
                    isAliasChecked = this.isAliasChecked.value == true
            )
        }
    }

    private fun getBankItemDvoList(doOnSuccess: (List<BankItemDvo>) -> Unit) {
        // If there is no behavior or getBanks gives null, the callback never runs and progress
        // stays true.
        behavior?.getBanks()?.let {
            it.scheduleOnDb()
                    .doOnSuccess {
                        progress.value = false
                        this.bankItemDvoList = it
                        doOnSuccess(it)
                    }.bindSubscribe(tag = "getBanks")
        }
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * A new BanksPickerViewModel is returned whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BanksPickerViewModel() as T
        }
    }
}
