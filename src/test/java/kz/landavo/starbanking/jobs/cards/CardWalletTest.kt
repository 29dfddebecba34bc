/*
 * Checks that card 1001 can be added to the phone's wallet from its settings and its token deleted
 * again. The test turns on NFC and the bank's GPay component, opens the card's settings through
 * CardsFlow, and adds the card. It reads the wallet's tokens to see the card's last four digits
 * appear, then deletes the token from the token settings and sees the list empty.
 */
package kz.landavo.starbanking.jobs.cards

import android.content.pm.PackageManager
import com.google.android.gms.tapandpay.TapAndPay
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 32 [flag GPay]: card 1001 added to the wallet of an NFC phone from its settings, then its token deleted. */
@RunWith(RobolectricTestRunner::class)
class CardWalletTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    /**
     * Takes the last four digits of each token the TapAndPay client lists, so an activity must be
     * on screen.
     */
    private fun walletCards() = TapAndPay.getClient(driver.activity!!).listTokens().result.map { it.fpanLastFour }

    @Test
    fun cardAddedToTheWalletAndItsTokenDeleted() {
        // Both switches are set before the card is opened, so the settings screen built afterwards
        // sees them.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        server.bank().setComponent("GPay", true)
        cards.openCard()
        cards.openSettings()
        driver.runUntil("add to wallet button") { driver.isShown("add_to_gpay_button") }
        // The button must also be laid out with a height, not just marked shown.
        assertEquals(true, driver.view<android.view.View>("add_to_gpay_button")!!.height > 0)
        driver.click("add_to_gpay_button")
        driver.runUntil("wallet settings button") { driver.isShown("gpay_settings_button") }
        // The seed card 1001 ends in 1234, so exactly one token for it is expected.
        assertEquals(listOf("1234"), walletCards())
        driver.click("gpay_settings_button")
        driver.runUntil("token settings") { driver.topFragment()?.javaClass?.simpleName == "PaySettingsFragment" }
        driver.click("delete_token_button")
        driver.runUntil("back to the card's settings") { driver.topFragment()?.javaClass?.simpleName == "ProductSettingsFragment" }
        assertEquals(emptyList<String>(), walletCards())
    }
}
