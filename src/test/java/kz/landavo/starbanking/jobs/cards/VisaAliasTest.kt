/*
 * Checks the card settings' alias switch against the stub bank, once turning it on and once
 * turning it off. Each test enables the VisaADS component and then opens card 1001 and its
 * settings through CardsFlow. It taps the switch and answers each dialog in turn. Success is
 * judged by the bank-side card's "alias" property, polled with runUntil, and then by the screen or
 * switch state that follows.
 */
package kz.landavo.starbanking.jobs.cards

import android.widget.CompoundButton
import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.roots
import kz.landavo.starbanking.start.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33 [flag VisaADS]: the client's phone number as the Visa alias of card 1001, and its removal. */
@RunWith(RobolectricTestRunner::class)
class VisaAliasTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    /**
     * Looks up card 1001 on each call, so the runUntil conditions re-read it after the app's
     * requests.
     */
    private fun card() = server.bank().find(1001).product

    private fun tapAliasSwitch() {
        driver.runUntil("alias switch") { driver.isShown("alias_switch") }
        driver.touch(driver.view<CompoundButton>("alias_switch")!!)
        driver.run(300)
    }

    @Test
    fun aliasLinkedToTheCard() {
        server.bank().setComponent("VisaADS", true)
        cards.openCard()
        cards.openSettings()
        tapAliasSwitch()
        driver.runUntil("card choice") { driver.topFragment()?.javaClass?.simpleName == "AliasSelectCardFragment" }
        driver.view<CompoundButton>("terms")!!.isChecked = true
        driver.click("confirm")
        // The question opens as a second window root, and its positive button (button1) is touched
        // on the newest root.
        driver.runUntil("the card-change question") { driver.roots().size > 1 }
        driver.touch(driver.roots().last().findViewById<android.view.View>(android.R.id.button1))
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        driver.runUntil("the bank links the alias") { card().get("alias")?.asBoolean == true }
        driver.runUntil("the result") { driver.topFragment()?.javaClass?.simpleName == "AliasResultFragment" }
    }

    @Test
    fun aliasRemovedWhenTheSwitchIsTurnedOff() {
        server.bank().setComponent("VisaADS", true)
        // Seeds the card as already linked, so the settings screen opens with the switch on and
        // the tap turns it off.
        card().addProperty("alias", true)
        cards.openCard()
        cards.openSettings()
        driver.runUntil("alias on") { driver.view<CompoundButton>("alias_switch")?.isChecked == true }
        tapAliasSwitch()
        driver.runUntil("removal question") { driver.roots().size > 1 }
        driver.touch(driver.roots().last().findViewById<android.view.View>(android.R.id.button1))
        // Waits for the property to become false; if the property were removed instead, this wait
        // would run until it timed out.
        driver.runUntil("the bank removes the alias") { card().get("alias")?.asBoolean == false }
        driver.runUntil("switch off") { driver.view<CompoundButton>("alias_switch")?.isChecked == false }
    }
}
