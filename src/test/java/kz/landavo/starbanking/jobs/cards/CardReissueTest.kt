package kz.landavo.starbanking.jobs.cards

import android.widget.CheckBox
import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.pickAccount
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.jobs.transfers.touchBox
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 31: the dollar card 1002, offered a reissue, reissued as lost at a branch with a code word and the
 * SMS code; the reason's fee is paid from the card.
 */
@RunWith(RobolectricTestRunner::class)
class CardReissueTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun card() = server.bank().find(1002).product

    @Test
    fun lostDollarCardReissuedForItsFee() {
        card().addProperty("reissue", true)
        cards.openCard(1002, "5678")
        cards.openSettings()
        driver.click("reissue_card_btn")
        driver.runUntil("reissue form") { driver.topFragment()?.javaClass?.simpleName == "CardReissueFragment" }
        driver.runUntil("reasons") { driver.texts().contains("Карта утеряна") }
        // the card expires within three months (the seed's expires_in_months), so expiry is a reason too
        assertTrue(driver.texts().contains("Истекает срок действия"))
        driver.clickText("Карта утеряна")
        driver.pickAccount("card_reissue_account_picker", "5678")
        driver.clickId("branch_division_picker")
        driver.runUntil("cities") { driver.texts().contains("Алматы") }
        driver.clickText("Алматы")
        driver.runUntil("city chosen") { driver.topFragment()?.javaClass?.simpleName == "CardReissueFragment" }
        // the branch row is drawn, under the chosen city
        assertEquals(true, driver.find<android.view.View>("branch_picker_container")!!.height > 0)
        driver.clickId("branch_picker_container")
        driver.runUntil("branches") { driver.texts().any { it.contains("пр. Абая") } }
        driver.clickText("пр. Абая")
        driver.runUntil("branch chosen") { driver.topFragment()?.javaClass?.simpleName == "CardReissueFragment" }
        val word = driver.view<android.view.View>("code_word_edit")!!.findViewById<android.widget.EditText>(kz.landavo.starbanking.R.id.starbanking_edittext_text)
        driver.touch(word)
        word.setText("Starcard")
        driver.touchBox(driver.view<CheckBox>("card_reissue_ppd_agreement_checkbox")!!)
        driver.click("card_reissue_send_application_button")
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        flow.passSmsStep()
        driver.runUntil("the bank takes the request") { !card().get("reissue").asBoolean }
        // the fee shown, 1 500 ₸, at the bank's dollar selling rate (511): 2.94 $ from the card's 1 200 $
        assertEquals("1197.06", card()["balance"].asString)
        // the app's success branch: the bank's answer as a toast, then the main screen and the applications on it
        driver.runUntil("the bank's answer") { ShadowToast.getTextOfLatestToast() == "Заявка на перевыпуск карты принята" }
        driver.runUntil("the applications") { driver.screen().startsWith("AddProductActivity") }
        // My applications names the request in words: the card and the reason
        driver.runUntil("the request in My applications") { driver.texts().contains("Перевыпуск карты Mastercard World: карта утеряна") }
    }
}
