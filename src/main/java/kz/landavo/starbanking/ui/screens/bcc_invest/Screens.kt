/*
 * Extension factories on Screens.BccInvest that build the navigation screens of the invest
 * section. Each one hands its launcher unchanged to the screen constructor, while the portfolio
 * and fund list screens take no launcher.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.TradeAccountsFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.TradeAccountsScreen
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.info.TradeAccountInfoFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.info.TradeAccountInfoScreen
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestBagScreen
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper.PaperDetailsFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper.PaperDetailsScreen
import kz.landavo.starbanking.ui.screens.bcc_invest.invests.InvestFondScreen
import kz.landavo.starbanking.ui.screens.bcc_invest.invests.details.InvestDetailsFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.invests.details.InvestDetailsScreen

/**
 * This is the only factory whose launcher is non-null, and it defaults to a fresh Launcher so
 * callers can omit it.
 */
fun Screens.BccInvest.tradeAccounts(
    launcher: TradeAccountsFragment.Launcher = TradeAccountsFragment.Launcher()
): TradeAccountsScreen {
    return TradeAccountsScreen(launcher)
}


/**
 * The launcher may be null and is passed on as given.
 */
fun Screens.BccInvest.tradeAccountInfo(
    launcher: TradeAccountInfoFragment.Launcher?
): TradeAccountInfoScreen {
    return TradeAccountInfoScreen(launcher)
}


fun Screens.BccInvest.investBags(): InvestBagScreen {
    return InvestBagScreen()
}

/**
 * PaperDetailsScreen receives the launcher as given, null included.
 */
fun Screens.BccInvest.paperDetails(
    launcher: PaperDetailsFragment.Launcher?
): PaperDetailsScreen {
    return PaperDetailsScreen(launcher)
}

fun Screens.BccInvest.investFonds(): InvestFondScreen {
    return InvestFondScreen()
}

/**
 * Builds an InvestDetailsScreen from an InvestDetailsFragment launcher, which may be null.
 */
fun Screens.BccInvest.fondDetails(
    launcher: InvestDetailsFragment.Launcher?
): InvestDetailsScreen {
    return InvestDetailsScreen(launcher)
}
