/*
 * Defines what the transfer confirmation screen needs from each transfer type: a title, the list
 * of confirmation rows, button handlers that return a VmAction in a Single, and a way to load and
 * observe the transfer result. It extends Parcelable so implementations can be kept as screen
 * state. checkExchangeRate and getAccountPicker have defaults (an action that does nothing, and no
 * picker); every other member must be implemented.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toSingle

/*
  Ядро экрана подтверждения перевода.
 */
interface TransferConfirmationBehavior : Parcelable {

    fun observeTitle(): Observable<String>

    fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>>

    /**
     * Если нужно проверить изменения курса, переопределить метод.
     */
    fun checkExchangeRate(): Single<VmAction> =
        VmAction { }.toSingle()

    /*
        No account picker by default
     */
    fun getAccountPicker(): AccountsPickerBehavior? = null

    /*
     * По нажатию кнопки подтвердить
     * */
    fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction>

    fun onRepeatClicked(): Single<VmAction>

    fun onRegularClicked(launcher: TransferResultLauncher): Single<VmAction>

    /**
     * Only signals when loading is done; the result itself arrives through
     * observeTransferResultDvo, wrapped in Optional so that an absent result can still be emitted.
     */
    fun requestTransferResultDvo(): Completable

    fun observeTransferResultDvo(): Observable<Optional<PaymentResultDvo>>

    /**
     * The action is chosen by a string id, not by a fixed set of handlers.
     */
    fun onActionClicked(id: String): Single<VmAction>

    fun onCloseClicked(): Single<VmAction>

}
