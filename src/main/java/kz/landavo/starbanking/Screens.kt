/*
 * Collects the app's navigation targets as factory functions that each return a NavAction.
 * Fragment screens override the fragment getter, so every read builds a new fragment from the
 * arguments the factory captured. Activity screens override getActivity instead, building a fresh
 * Intent for the given context with the launcher attached. Each action's screenKey is the fully
 * qualified class name of its fragment or activity, fixed when the action object is created.
 * Several nested objects declare no members and only group names under Screens.
 */
package kz.landavo.starbanking

import android.content.Context
import android.content.Intent
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountFragment
import kz.landavo.starbanking.ui.screens.more.contacts.ContactsScreen
import kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment.EarlyRepaymentFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment.EarlyRepaymentLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.full.CreditFullRepayFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.full.CreditFullRepayLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding.CreditRepaymentOnBoardingFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding.CreditRepaymentOnBoardingLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.scheduleDetail.CreditScheduleDetailFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.scheduleDetail.CreditScheduleDetailLauncher
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesFragment
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesLauncher
import kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose.MulticardBankChooseFragment
import kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose.MulticardBankChooseLauncher
import kz.landavo.starbanking.ui.screens.product.details.multicard.detail.MulticardDetailFragment
import kz.landavo.starbanking.ui.screens.product.details.multicard.detail.MulticardDetailLauncher
import kz.landavo.starbanking.ui.screens.product.details.multicard.error.MulticardErrorFragment
import kz.landavo.starbanking.ui.screens.product.details.multicard.error.MulticardErrorLauncher
import kz.landavo.starbanking.ui.screens.product.details.multicard.list.MulticardListFragment
import kz.landavo.starbanking.ui.screens.product.details.multicard.list.MulticardListLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign.CardDesignFragment
import kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign.CardDesignLauncher
import kz.landavo.starbanking.ui.screens.products.junior.JuniorCabinetFragment
import kz.landavo.starbanking.ui.screens.exchange.ExchangeFragment
import kz.landavo.starbanking.ui.screens.exchange.ExchangeLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragmentScreen
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.AliasSelectCardFragment
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.AliasSelectCardLauncher
import kz.landavo.startbanking.core.navigation.IScreens
import kz.landavo.startbanking.core.navigation.NavAction

/**
 * Все используемые экраны приложения
 */
object Screens: IScreens {

    /**
     * Auth has no members, so Screens.Auth exposes nothing to call.
     */
    object Auth

    object Common {
        /**
         * Each call returns a new ContactsScreen; no instance is cached on Common.
         */
        fun contacts() = ContactsScreen()
    }

    /**
     * The listener defaults to null and is handed, with the launcher, straight to a new
     * SmsVerifierFragmentScreen on each call.
     */
    fun sms(launcher: SmsLauncher, inputCodeDoneListener: ((smsCode: String) -> Unit)? = null) =
        SmsVerifierFragmentScreen(launcher, inputCodeDoneListener)

    object Products {

        object Settings
    }

    /**
     * Takes no arguments, so every fragment read yields an identical JuniorCabinetFragment built
     * with its no-argument constructor.
     */
    fun JuniorCabinet(): NavAction = object : NavAction {
        override val screenKey: String = JuniorCabinetFragment::class.java.name

        override val fragment get() = JuniorCabinetFragment()
    }

    /**
     * The launcher is captured by the returned action and passed to a new fragment on each
     * fragment read. The Credit*, CardDesign, Multicard* and AddAccount factories below follow
     * the same pattern.
     */
    fun CreditScheduleDetail(launcher: CreditScheduleDetailLauncher) = object : NavAction {
        // The key comes from the class name, not the launcher, so two actions built with different
        // launchers share one screenKey.
        override val screenKey: String = CreditScheduleDetailFragment::class.java.name

        override val fragment get() = CreditScheduleDetailFragment(launcher)
    }

    fun CreditOnboarding(launcher: CreditRepaymentOnBoardingLauncher) = object : NavAction {
        override val screenKey: String = CreditRepaymentOnBoardingFragment::class.java.name

        override val fragment get() = CreditRepaymentOnBoardingFragment(launcher)
    }

    fun CreditEarlyRepayment(launcher: EarlyRepaymentLauncher) = object : NavAction {
        override val screenKey: String = EarlyRepaymentFragment::class.java.name

        override val fragment get() = EarlyRepaymentFragment(launcher)
    }

    fun CreditFullRepay(launcher: CreditFullRepayLauncher) = object : NavAction {
        override val screenKey: String = CreditFullRepayFragment::class.java.name

        override val fragment get() = CreditFullRepayFragment(launcher)
    }

    /**
     * This object and the Main function below can share a name because Kotlin resolves them
     * separately: Screens.Main is the object, while Screens.Main(...) calls the function.
     */
    object Main

    /**
     * Defaults give Main() a MainActivityLauncher(false), a cleared task and no tab argument.
     */
    fun Main(
        launcher: MainActivityLauncher = MainActivityLauncher(false),
        clearTask: Boolean = true,
        tabId: Int? = null,
    ) = object : NavAction {
        override val screenKey: String = MainActivity::class.java.name

        // A new Intent is built on every call, so later changes to the captured arguments cannot
        // occur; they are fixed when the action is created.
        override fun getActivity(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                  launcher(launcher)
                  // Navigation args are added only when tabId is non-null; withNavigationArgs
                  // returns a function that is then applied to this Intent.
                  tabId?.let { MainActivity.withNavigationArgs(it)(this) }
                  if (clearTask) {
                    // Assigning flags replaces the whole flag set rather than adding to it. For
                    // example, Main() ends with exactly NEW_TASK | CLEAR_TASK, which starts
                    // MainActivity in a fresh task with the previous activities removed. With
                    // clearTask = false, the flags stay as the earlier steps left them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                  }
                }
        }
    }

    fun CardDesign(launcher: CardDesignLauncher) = object : NavAction {
        override val screenKey: String = CardDesignFragment::class.java.name

        override val fragment get() = CardDesignFragment(launcher)
    }

    /**
     * Moneybox, and the other member-less objects below, only reserve names under Screens.
     */
    object Moneybox {

    }

    object Transfers {

    }

    fun TransfersExchange() = object : NavAction {
        override val screenKey: String = ExchangeFragment::class.java.name
        // FeatureToggle.deferredOrder.isEnable is read each time a fragment is built, not when the
        // action is created, so a toggle change between the two is picked up. A new
        // ExchangeLauncher is also created per fragment.
        override val fragment get() = ExchangeFragment.newInstance(ExchangeLauncher(), FeatureToggle.deferredOrder.isEnable)
    }

    object Payments {

    }

    fun CashbackCategories(isSaved: Boolean) = object : NavAction {
        override val screenKey: String = CashbackCategoriesFragment::class.java.name
        // isSaved is captured at creation; each read of fragment builds a new fragment with the
        // saved-categories or all-categories launcher.
        override val fragment get() =
            CashbackCategoriesFragment.newInstance(
                if (isSaved) {
                    // A true isSaved picks the saved-categories launcher.
                    CashbackCategoriesLauncher.savedCategories()
                } else {
                    CashbackCategoriesLauncher.categories()
                }
            )
    }

    object BccInvest {

    }

    object References {

    }

    object Referral {

    }

    object EpvSpecialAccounts {

    }

    fun MulticardDetail(launcher: MulticardDetailLauncher) = object : NavAction {
        override val screenKey: String = MulticardDetailFragment::class.java.name

        override val fragment get() =
            MulticardDetailFragment(launcher)
    }

    /**
     * A default launcher is created per call when none is passed, then shared by every fragment
     * that action builds.
     */
    fun AddAccount(launcher: AddAccountFragment.AddAccountLauncher = AddAccountFragment.AddAccountLauncher()) =
        object : NavAction {
            override val screenKey: String = AddAccountFragment::class.java.name

            override val fragment get() =
                AddAccountFragment(launcher)
        }

    fun AddProductFlow(launcher: AddProductActivity.Launcher) =
        object : NavAction {
            override val screenKey: String = AddProductActivity::class.java.name

            // Unlike Main, no Intent flags are set here, so the activity opens with whatever the
            // caller's start mode gives it.
            override fun getActivity(context: Context) =
                Intent(context, AddProductActivity::class.java).apply { launcher(launcher) }
        }

    fun MulticardAccList(launcher: MulticardListLauncher) = object : NavAction {
        override val screenKey: String = MulticardListFragment::class.java.name

        override val fragment get() =
            MulticardListFragment(launcher)
    }

    fun MulticardBankChoose(launcher: MulticardBankChooseLauncher) = object : NavAction {
        override val screenKey: String = MulticardBankChooseFragment::class.java.name

        override val fragment get() =
            MulticardBankChooseFragment(launcher)
    }

    fun MulticardError(launcher: MulticardErrorLauncher) = object : NavAction {
        override val screenKey: String = MulticardErrorFragment::class.java.name

        override val fragment get() =
            MulticardErrorFragment(launcher)
    }

    /**
     * AliasSelectCard follows the same capture-and-rebuild pattern as the Multicard factories
     * above; each fragment read constructs a new AliasSelectCardFragment around the one captured
     * launcher.
     */
    fun AliasSelectCard(launcher: AliasSelectCardLauncher) = object : NavAction {
        override val screenKey: String = AliasSelectCardFragment::class.java.name

        override val fragment get() =
            AliasSelectCardFragment(launcher)
    }
}
