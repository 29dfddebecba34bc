/*
 * Starts a P2P transfer as soon as it is constructed, because init calls p2pCreate. Nothing
 * happens unless the behavior is a TransferP2pConfirmBehavior; in that case url and error stay
 * empty. On success, secureLink goes to url, and the dialog loads it. On failure, an information
 * popup opens with ERROR_REQUEST, and confirming it with RESULT_OK sets error.
 */
package kz.landavo.starbanking.ui.screens.transfers.p2p

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferP2pConfirmBehavior
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class P2pViewModel(
    val launcher: P2pLauncher,
    private val makeP2pTransferUseCase: MakeP2pTransferUseCase =
        Any().injector.makeP2pTransferUseCase
) : StrongViewModel() {

    val url = MutableLiveData<String>()
    val error = MutableLiveData<String>()

    init {
        p2pCreate()
    }

    private fun p2pCreate() {
        // The is-check smart-casts behavior, which gives access to request.
        if (launcher.behavior is TransferP2pConfirmBehavior) {
            bindSubscribe(
                makeP2pTransferUseCase.create(launcher.behavior.request)
                    .scheduleOnApi()
                    .doOnSuccess {
                        url.value = it.secureLink
                    }
                    .doOnError {
                        handleError(it)
                    },
                tag = "p2pCreate"
            )
        }
    }

    /**
     * The throwable is ignored, so every failure shows the same internal-server-error title and
     * message.
     */
    override fun handleError(throwable: Throwable) {
        withActivity { activity ->
            DefaultPopup.showInformationPopup(
                activity,
                Localizer.getString(R.string.local_errors_internal_server_error_title),
                Localizer.getString(R.string.local_errors_internal_server_error_message),
                ERROR_REQUEST
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == ERROR_REQUEST) {
            // The observer ignores the content; any value is a signal, and LiveData replays it to
            // later observers.
            error.value = " "
        }
    }

    companion object {

        const val ERROR_REQUEST = 6318
    }

    class Factory(private val launcher: P2pLauncher) : ViewModelProvider.Factory {

        /**
         * Returns a P2pViewModel whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            P2pViewModel(launcher) as T
    }
}
