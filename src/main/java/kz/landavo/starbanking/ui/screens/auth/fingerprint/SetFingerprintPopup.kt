/*
 * Shows a yes/no popup for turning fingerprint login on or off, and hands the dialog logic to a
 * BaseSetFingerprintPopup that createView builds. The action comes from an intent extra set by one
 * of the companion start functions, and this popup's positive and negative buttons are routed into
 * that helper. Saving enables fast auth with the "FINGER" type. Removal either uses the helper's
 * default or disables fast auth, depending on that action.
 */
package kz.landavo.starbanking.ui.screens.auth.fingerprint

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Completable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.auth_fast.ui.fingerprint.BaseSetFingerprintPopup
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.popups.BasePopup
import kz.landavo.starbanking.usecases.auth.AuthUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class SetFingerprintPopup : BasePopup() {

    /**
     * Resolved from the injector on every access rather than kept in a field.
     */
    private val authUseCase: AuthUseCase
        get() = getInjector().authUseCase

    /**
     * Set only in createView, so the click overrides below throw if they run before the view is
     * created.
     */
    private lateinit var baseSetFingerprintPopup: BaseSetFingerprintPopup

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, saveInstanceState: Bundle?): View {
        // A missing extra falls back to ACTION_ASK, so a launch without it behaves like startAsk.
        val action = intent.getIntExtra(EXTRA_ACTION, ACTION_ASK)
        val userFingerprintCredentialInteractor = getInjector().provideUserFingerprintCredentialInteractor()
        baseSetFingerprintPopup = object : BaseSetFingerprintPopup(userFingerprintCredentialInteractor, object : BaseSetFingerprintPopup.Callback {
            override fun setupActionButtonsText() {
                showPositive(true, Localizer.getString(R.string.shared_yes))
                showNegative(true, Localizer.getString(R.string.shared_no))
            }

            override fun onCloseClicked() {
                // Closes through the base popup, bypassing the fingerprint setup handling
                super@SetFingerprintPopup.onPositiveClicked()
            }

            override fun showProgress(show: Boolean) {
                super@SetFingerprintPopup.showProgress(show)
            }
        }) {
            override fun saveCredentials(): Completable {
                return authUseCase.setupFastAuth("FINGER", "")
            }

            override fun removeCredentials(): Completable {
                // In ask mode the helper's own removal is used. For ACTION_ALLOW or ACTION_DENY,
                // the "FINGER" fast-auth entry is removed through the use case.
                return if (intent.getIntExtra(EXTRA_ACTION, ACTION_ASK) == ACTION_ASK) {
                    super.removeCredentials()
                } else {
                    authUseCase.removeFastAuth("FINGER")
                }
            }
        }
        // The resolved action, the layout and the inflation arguments go to the helper, which
        // returns the view this popup shows.
        return baseSetFingerprintPopup.onCreate(
                action,
                R.layout.popup_fingerprint_setup,
                inflater,
                parent,
                saveInstanceState
        )
    }

    override fun onPositiveClicked() {
        baseSetFingerprintPopup.onPositiveClicked()
    }

    override fun onNegativeClicked() {
        baseSetFingerprintPopup.onNegativeClicked()
    }

    companion object {
        private const val ACTION_ALLOW = 1
        private const val ACTION_DENY = 2
        private const val ACTION_ASK = 3

        private const val EXTRA_ACTION = "EXTRA_ACTION"

        /**
         * Starts the popup without a request code, so no result is delivered back to the caller.
         */
        fun startAsk(activity: Activity) {
            activity.startNewActivity(SetFingerprintPopup::class) { putExtra(EXTRA_ACTION, ACTION_ASK) }
        }

        /** The same question, its answer (the popup closing) going back to the caller. */
        fun startAsk(activity: Activity, requestCode: Int) {
            activity.startNewActivity(SetFingerprintPopup::class, requestCode) { putExtra(EXTRA_ACTION, ACTION_ASK) }
        }

        /**
         * Same launch as the request-code startAsk, but with ACTION_ALLOW as the action.
         */
        fun startAllow(activity: Activity, requestCode: Int) {
            activity.startNewActivity(SetFingerprintPopup::class, requestCode) { putExtra(EXTRA_ACTION, ACTION_ALLOW) }
        }

        /**
         * Same launch again, with ACTION_DENY as the action.
         */
        fun startDeny(activity: Activity, requestCode: Int) {
            activity.startNewActivity(SetFingerprintPopup::class, requestCode) { putExtra(EXTRA_ACTION, ACTION_DENY) }
        }
    }
}
