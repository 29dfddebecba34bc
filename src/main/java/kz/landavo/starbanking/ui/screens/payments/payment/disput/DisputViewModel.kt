/*
 * Backs the dispute screen by loading the dispute types into list when it is built. onSendClicked
 * then submits the chosen type and the user's comment together with the transaction fields carried
 * by the launcher. Both requests set progress while they run, and a successful send shows a
 * blocking alert whose confirm button leaves the screen.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.disput

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.api.DisputDto
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel

class DisputViewModel(private val launcher: DisputLauncher) : StrongViewModel() {

    val list = MutableLiveData<List<DisputDto>>()
    val progress = MutableLiveData<Boolean>()

    private fun getStatementsUseCase() = getInjector().statementsUseCase

    /**
     * Passes the launcher to the constructor, which a default factory could not supply.
     */
    class Factory(private val launcher: DisputLauncher) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DisputViewModel(launcher) as T
        }
    }

    /**
     * Loading begins as soon as the view model is built, so list fills without any call from the
     * screen.
     */
    init {
        val single = getStatementsUseCase().getDisputType()
            .scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .doFinally { progress.value = false }
            .doOnSuccess { list.value = it }

        bindSubscribe(single)
    }

    fun onSendClicked(comment: String, dto: DisputDto?) {
        // If dto is null, the safe call yields null and toString turns it into the text "null" for
        // disputId.
        val single = getStatementsUseCase().sendDisput(
            transactionId = launcher.transactionId, disputId = dto?.id.toString(),
            note = comment, rrn = launcher.rrn, accountDb = launcher.accountDb,
            eci = launcher.eci, operDate = launcher.operDate, operTime = launcher.operTime,
            amount = launcher.amount)
            .scheduleOnApi()
            .doOnSubscribe { progress.safeValue = true }
            .doFinally { progress.safeValue = false }
            .doOnSuccess { success(title = it.first, msg = it.second) }

        bindSubscribe(single)
    }

    /**
     * The send result is a pair of title and message. The alert is not cancelable, so the user
     * leaves only through its positive button, which exits the screen.
     */
    private fun success(title: String, msg: String) {
        withActivity { it.showAlert(msg, title,
            positiveCallback = { router.exit() },
            cancelable = false)}
    }
}
