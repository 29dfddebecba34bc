/*
 * Holds the state of the moneybox confirm step. Selecting an account or changing the starting
 * amount revalidates, and the result is published through LiveData. onNext sends the launcher's
 * data plus those choices to MoneyboxUseCase.openMoneybox. On success it deletes the picked photo
 * file and replaces the screen with MoneyboxConfirmResultFragment on the back stack.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm

import androidx.lifecycle.MutableLiveData
import java.io.File
import java.math.BigDecimal
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.replaceFragment

class MoneyboxConfirmViewModel(
    private val launcher: MoneyboxConfirmLauncher,
    private val moneyboxUseCase: MoneyboxUseCase
) : StrongViewModel() {
    val progress = MutableLiveData<Boolean>()
    val validated = MutableLiveData<Boolean>()
    val amountBeginError = MutableLiveData(false)
    val accountPickerBehavior = MutableLiveData<AccountsPickerBehavior>()

    /**
     * Both start empty, so validated is false until an account is selected and a positive amount
     * is entered.
     */
    private var account: AccountItemDvo? = null
    private var amountBegin: BigDecimal = BigDecimal.ZERO

    init {
        accountPickerBehavior.value = MoneyboxAccountPickerBehavior()
    }

    fun onAccountSelected(account: AccountItemDvo?) {
        this.account = account
        validate()
    }

    fun onAmountChanged(amount: BigDecimal) {
        amountBegin = amount
        validate()
    }

    fun onNext() {
        // Set before the request; doFinally clears it after either success or error.
        progress.value = true
        with(launcher) {
            moneyboxUseCase.openMoneybox(
                categoryId,
                categoryName,
                name,
                imageId?.toString() ?: "",
                imageName ?: "",
                account?.id,
                amount,
                amountBegin.toString(),
                term,
                term,
                "0.100.1.1.129",
                "AG1"
            )
        }.scheduleOnApi()
            .doOnSuccess {
                // The photo file is deleted only after success, so a failed request leaves it in
                // place for another attempt.
                launcher.imageFilePath?.let { deletePhoto(filePath = it) }
                withActivity {
                    val moneyboxResultFragment =
                        MoneyboxConfirmResultFragment.newInstance(launcher.name)
                    it.replaceFragment(moneyboxResultFragment) {
                        addToBackStack(moneyboxResultFragment.name())
                    }
                }
            }
            .doOnError { handleError(it) }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "openMoneybox")
    }

    private fun validate() {
        // For example, a balance of 500 with an amount of 600 sets amountBeginError and fails. An
        // amount of 0 fails even with an account selected.
        validated.value = validateSum() && account != null && amountBegin > BigDecimal.ZERO
    }

    private fun validateSum(): Boolean {
        // A missing account or balance counts as zero, so any positive amount shows the error
        // until an account with enough funds is chosen.
        amountBeginError.value = (account?.amount?.value ?: BigDecimal.ZERO) < amountBegin
        return (account?.amount?.value ?: BigDecimal.ZERO) >= amountBegin
    }

    private fun deletePhoto(filePath: String) {
        // The Boolean returned by delete is ignored, so a missing file is silently skipped.
        File(filePath).delete()
    }
}
