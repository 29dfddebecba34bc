package kz.landavo.starbanking.jobs.cards

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 23, 26-29: the settings of the seed client's card 1001 (…1234), opened from its details. */
@RunWith(RobolectricTestRunner::class)
class CardSettingsTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun card() = server.bank().find(1001).product

    private fun settings() {
        cards.openCard()
        cards.openSettings()
    }

    private fun toggle(id: String) {
        driver.runUntil("switch $id") { driver.isShown(id) }
        driver.touch(driver.view<CompoundButton>(id)!!)
        driver.run(300)
    }

    /** Job 29: Rename, a new name typed in the dialog and saved, renames the card at the bank. */
    @Test
    fun renameFromTheSettingsRenamesTheCardAtTheBank() {
        settings()
        driver.click("card_rename_button")
        driver.run(300)
        val dialog = ((driver.activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag("RenameDialogFragment") as DialogFragment).dialog!!
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Моя зарплатная")
        driver.touch(dialog.findViewById<View>(android.R.id.button1))
        driver.runUntil("the bank renames the card") { card().get("name").asString == "Моя зарплатная" }
    }

    /** The rename dialog open when the screen is built again (e.g. the phone turned): it closes, to be opened again. */
    @Test
    fun renameDialogClosesWhenTheScreenIsRebuilt() {
        settings()
        driver.click("card_rename_button")
        driver.run(300)
        driver.activity!!.recreate()
        driver.run(1000)
        assertEquals(null, (driver.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("RenameDialogFragment"))
    }

    /** Job 27: Set PIN, a PIN typed twice and the SMS code, sets the card's PIN at the bank. */
    @Test
    fun setPinTwiceAndTheSmsCodeSetsTheCardsPin() {
        settings()
        driver.click("product_settings_set_pin_button")
        driver.runUntil("PIN screen") { driver.isShown("pin_edit_text") }
        val field = driver.view<EditText>("pin_edit_text")!!
        for (d in "13571357") { field.append(d.toString()); driver.run(100) }
        cards.flow.passSmsStep()
        driver.runUntil("the bank sets the PIN") { server.bank().cardSecret("CARD1001").get("pin")?.asString == "1357" }
    }

    /** Job 23: Block, confirmed in the popup, blocks the card at the bank and shows the bank's answer. */
    @Test
    fun blockConfirmedBlocksTheCard() {
        settings()
        // the block row holds its words
        val block = driver.view<android.view.ViewGroup>("card_block_container")!!
        assertEquals(true, block.isShown && block.height > 0 && block.indexOfChild(driver.view("card_block_btn")) >= 0)
        driver.click("card_block_container")
        driver.runUntil("confirmation popup") { driver.screen().startsWith("DefaultPopup") }
        driver.click("positive")
        driver.runUntil("the bank blocks the card") { card().get("card_status").asString == "01" }
        driver.runUntil("the bank's answer") { driver.screen().startsWith("DefaultPopup") }
        assertEquals("Карта заблокирована", driver.text("popup_default_message"))
    }

    /** Job 26: the SMS and monthly statement switches turn those notices on at the bank. */
    @Test
    fun noticeSwitchesTurnTheNoticesOn() {
        settings()
        toggle("switch_sms_notice")
        toggle("switch_month_statement")
        val notices = { server.bank().seedMap("notices").getAsJsonObject("1001") }
        driver.runUntil("the bank's notices") { notices()?.get("sms")?.asBoolean == true && notices()?.get("stmt")?.asBoolean == true }
        assertEquals("ivanov@mail.example", notices().get("address").asString)
    }

    /** Job 26, refused: without an e-mail the bank refuses the e-mail notices and the app shows its reason. */
    @Test
    fun emailNoticeWithoutAnEmailIsRefused() {
        server.bank().client("7011234567").data.addProperty("email", "")
        settings()
        toggle("switch_email_notice")
        driver.runUntil("the bank's reason") { driver.screen().startsWith("DefaultPopup") }
        assertEquals("Укажите адрес электронной почты", driver.text("popup_default_message"))
        assertEquals(false, server.bank().seedMap("notices").getAsJsonObject("1001")?.get("email")?.asBoolean ?: false)
    }

    /** Job 28: the dynamic CVV switch turns the card's CVV dynamic at the card processor. */
    @Test
    fun dynamicCvvSwitchMakesTheCardsCvvDynamic() {
        settings()
        toggle("card_dynamic_cvv_text")
        driver.runUntil("the processor's CVV type") { server.bank().cardSecret("CARD1001").get("cvvType").asString == "DYNAMIC" }
    }

    /** Job 29: the direct-credit switch makes the card the account that receives credits. */
    @Test
    fun directCreditSwitchMakesTheCardTheCreditAccount() {
        card().addProperty("direct_credit", false)
        server.bank().find(2001).product.addProperty("direct_credit", true)
        settings()
        toggle("switch_direct_credit")
        driver.runUntil("the bank's credit account") { card().get("direct_credit").asBoolean }
        assertEquals(false, server.bank().find(2001).product.get("direct_credit").asBoolean)
    }
}
