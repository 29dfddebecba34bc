/*
 * Each extension on Screens.Referral returns a fresh NavAction for one referral destination,
 * passing a launcher through when the target screen takes one.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.pdf.PdfScreen
import kz.landavo.starbanking.ui.screens.products.referral.info.ReferralInfoScreen
import kz.landavo.starbanking.ui.screens.products.referral.info.WebViewFragment
import kz.landavo.starbanking.ui.screens.products.referral.info.WebViewScreen
import kz.landavo.starbanking.ui.screens.products.referral.info.faq.ReferralFaqScreen
import kz.landavo.starbanking.ui.screens.products.referral.leader.ReferralLeaderScreen
import kz.landavo.starbanking.ui.screens.products.referral.new_.InviteReferralScreen
import kz.landavo.startbanking.core.navigation.NavAction

/**
 * Navigating to the tariff page
 */
fun Screens.Referral.tariff(launcher: WebViewFragment.Launcher): NavAction =
        WebViewScreen(launcher)

/**
 * Navigating to the how to page
 */
fun Screens.Referral.howTo(launcher: WebViewFragment.Launcher): NavAction =
        WebViewScreen(launcher)

/**
 * tariff and howTo build the same WebViewScreen type, so which page appears depends only on the
 * launcher given; this and the other parameterless routes build their screen with no input.
 */
fun Screens.Referral.info(): NavAction =
        ReferralInfoScreen()

fun Screens.Referral.leader(): NavAction =
        ReferralLeaderScreen()

fun Screens.Referral.main(): NavAction =
        ReferralMainScreen()

fun Screens.Referral.invite(): NavAction =
        InviteReferralScreen()

/**
 * The offer document opens in the shared PDF screen with the caller's launcher.
 */
fun Screens.Referral.offerta(launcher: PdfFragment.Launcher): NavAction =
        PdfScreen(launcher)

fun Screens.Referral.faq(): NavAction =
        ReferralFaqScreen()
