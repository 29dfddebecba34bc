/*
 * MoreViewModel backs the "More" menu screen. It shows a shortened form of the stored name and
 * opens other screens: some through `router.navigateTo` with `Screens` targets, and others as new
 * activities started from inside a `VmAction` or `withActivity` block. Logging out takes three
 * steps. `onLogoutClick` shows a confirmation popup tagged with `LOGOUT_REQUEST_CODE`. The popup's
 * result comes back through `onActivityResult`, which then runs `logout`. `logout` keeps
 * `progress` set to true while the use-case call is in flight.
 */
package kz.landavo.starbanking.ui.screens.more

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.ui.screens.auth.AuthLauncher
import kz.landavo.starbanking.ui.screens.cash_order.CashOrderActivity
import kz.landavo.starbanking.ui.screens.cash_order.CashOrderLauncher
import kz.landavo.starbanking.ui.screens.more.language.LanguageLauncher
import kz.landavo.starbanking.ui.screens.more.news.NewsActivity
import kz.landavo.starbanking.ui.screens.more.notifications.NotificationsActivity
import kz.landavo.starbanking.ui.screens.more.offers.OffersActivity
import kz.landavo.starbanking.ui.screens.more.profile.ProfileActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.security.SecurityActivity
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.utils.extension.capsAllWords
import kz.landavo.starbanking.utils.extension.firstSecondWords
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class MoreViewModel(
    private val settingsUseCase: SettingsUseCase = Any().injector.provideSettingsUseCase()
) : StrongViewModel() {

    /**
     * Set to true when logout starts, and back to false once the logout call finishes for any
     * reason.
     */
    val progress = MutableLiveData<Boolean>()
    val usernameLiveData = MutableLiveData<String>()
    /**
     * This is a getter, so every access asks the injector for the repository again and no
     * reference is kept.
     */
    private val localRepository: LocalRepository get() = injector.provideLocalRepository()

    init {
        // The name is formatted once, at construction, so later changes to `fio` do not show here.
        // Each run of whitespace in the shortened name becomes a single line break. For example,
        // "Ivanov  Ivan" turns into "Ivanov\nIvan".
        usernameLiveData.value = localRepository.fio.capsAllWords().firstSecondWords().replace("\\s+".toRegex(), "\n")
    }

    fun openContacts() {
        router.navigateTo(Screens.contacts())
    }

    fun onOpenAccountClick() {
        VmAction {
            it.startNewActivity(AddProductActivity::class)
        }.invokeAction()
    }

    fun onCashOrderClicked() {
        withActivity {
            it.startNewActivity(CashOrderActivity::class) {
                // The cash order screen is started with a launcher that holds an empty list.
                CashOrderActivity.args(CashOrderLauncher(emptyList())).invoke(this)
            }
        }
    }

    fun openBanksOnMap() {
        router.navigateTo(Screens.bankNear())
    }

    fun openLanguage() {
        router.navigateTo(Screens.changeLanguage(LanguageLauncher(true)), false)
    }

    fun openProfile() {
        VmAction {
            it.startNewActivity(ProfileActivity::class)
        }.invokeAction()
    }

    fun openNotification() {
        withActivity {
            it.startNewActivity(NotificationsActivity::class)
        }
    }

    fun openRates() {
        router.navigateTo(Screens.exchangeRates())
    }

    fun openSecurity() {
        VmAction {
            it.startNewActivity(SecurityActivity::class)
        }.invokeAction()
    }

    fun openOffers() {
        VmAction {
            it.startNewActivity(OffersActivity::class)
        }.invokeAction()
    }

    fun openBankNews() {
        VmAction {
            it.startNewActivity(NewsActivity::class)
        }.invokeAction()
    }

    fun onLogoutClick() {
        withActivity {
            DefaultPopup.showConfirmationPopup(
                activity = it,
                title = Localizer.getString(R.string.products_logout),
                message = "",
                positive = Localizer.getString(R.string.shared_yes),
                negative = Localizer.getString(R.string.shared_no),
                request = LOGOUT_REQUEST_CODE
            )
        }
    }

    /**
     * The confirmation popup from `onLogoutClick` reports its answer here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Logout runs only when both checks pass. A negative answer, a cancel or any other request
        // code does nothing here.
        if(resultCode == Activity.RESULT_OK && requestCode == LOGOUT_REQUEST_CODE) {
            logout()
        }
    }

    private fun logout() {
        progress.value = true
        // RxJava's `doFinally` runs after success, error or disposal. So `progress` is always
        // cleared and `onLogout()` always runs, even when the server call fails.
        settingsUseCase.logout()
            .scheduleOnApi()
            .doFinally {
                progress.value = false
                onLogout().invokeAction()
            }
            .bindSubscribe(tag = "logout")
    }

    /**
     * Starts the intent returned by `sessionOutIntent`, with an `AuthLauncher(false)` added under
     * the "extra_launcher" key.
     */
    private fun openAuth() {
        VmAction {
            it.startActivity(injector.starbankingAppCallback.sessionOutIntent(it).apply {
                putExtra("extra_launcher", AuthLauncher(false))
            })
        }.invokeAction()
    }

    /**
     * Ignores `modelClass` and always builds a `MoreViewModel` that uses the default injected
     * settings use case.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MoreViewModel() as T
        }
    }

    companion object {
        /**
         * Must stay the same value that is passed to the popup, or the `onActivityResult` check
         * never matches.
         */
        private const val LOGOUT_REQUEST_CODE = 465
    }
}
