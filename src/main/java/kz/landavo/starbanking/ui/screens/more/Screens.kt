/*
 * Extension functions on `Screens` that turn navigation targets into `NavAction` values, which
 * callers such as `MoreViewModel` pass to the router. Four of them return existing screen classes.
 * The fingerprint and passcode targets are anonymous `NavAction` objects, each with a fixed
 * `screenKey` and a getter that builds its fragment.
 */
package kz.landavo.starbanking.ui.screens.more

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.auth.fingerprint.scan.ScanFingerprintFragment
import kz.landavo.starbanking.ui.screens.auth.passcode.PassCodeFragment
import kz.landavo.starbanking.ui.screens.auth.passcode.PassCodeLauncher
import kz.landavo.starbanking.ui.screens.more.bank_near.BankNearScreen
import kz.landavo.starbanking.ui.screens.more.contacts.ContactsScreenFlow
import kz.landavo.starbanking.ui.screens.more.exchange_rates.ExchangeRatesScreenFlow
import kz.landavo.starbanking.ui.screens.more.language.ChangeLanguageScreen
import kz.landavo.starbanking.ui.screens.more.language.LanguageLauncher
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.bankNear(): NavAction = BankNearScreen()

fun Screens.contacts(): NavAction = ContactsScreenFlow()

fun Screens.exchangeRates(): NavAction = ExchangeRatesScreenFlow()

fun Screens.changeLanguage(launcher: LanguageLauncher): NavAction = ChangeLanguageScreen(launcher)

fun Screens.fingerprint() = object : NavAction {
    override val screenKey: String = "ScanFingerprintFragment"
    // The fragment is a getter, so each read creates a new `ScanFingerprintFragment` instead of
    // reusing one instance.
    override val fragment: Fragment get() {
        return ScanFingerprintFragment()
    }
}

fun Screens.passCode(launcher: PassCodeLauncher, attemptsOverListener: (String) -> Unit) = object : NavAction {
    // The key stays the same whatever launcher is given, so passcode screens with different
    // launchers share one `screenKey`.
    override val screenKey: String = "PassCodeFragment"

    // Each read builds a new `PassCodeFragment` and hands the same launcher and
    // `attemptsOverListener` to its constructor.
    override val fragment: Fragment get() {
        return PassCodeFragment(launcher, attemptsOverListener)
    }
}
