package kz.landavo.starbanking.jobs.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.jobs.cards.CardsFlow
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisiteViewModel
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesFragment
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.CardRequisitesBehavior
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 19, 20, 21, 22, 35: the details of the seed card 1001 (…1234), opened from the home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CardDetailsJobsTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun shows(text: String) = flow.texts().any { it.contains(text) }

    private fun fragment(tag: String) = (driver.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    /** Job 19: with the dynamic CVV on at the card processor, a tap on the card shows the CVV it issued. */
    @Test
    fun tapOnTheCardShowsTheDynamicCvvOfTheProcessor() {
        val secret = server.bank().cardSecret("CARD1001")
        secret.addProperty("cvvType", "DYNAMIC")
        cards.openCard()
        until("the card can flip") { driver.view<View>("card_details_item_container")?.hasOnClickListeners() == true }
        driver.click("card_details_item_container")
        until("the CVV on the back") { driver.text("cards_pager_item_cvv").orEmpty().length == 3 }
        assertEquals(secret.get("dynamicCvv").asString, driver.text("cards_pager_item_cvv"))
        // the details' back arrow leads back to the home tab
        driver.click("include_back_icon")
        until("home tab") { driver.screen().startsWith("MainActivity") }
    }

    /** Job 20: today's operation is listed; the share button hands the printable statement (PDF) to the share sheet. */
    @Test
    fun statementListsTodaysOperationAndSharesItsPdf() {
        server.bank().record(1001, "PAYS", "Coffee Point", -1500.0, "KZT", 0.0, null)
        cards.openCard()
        until("today's operation") { shows("Coffee Point") }
        // the empty state is for an empty list only; a card's operation is a statement row, not a cashback one
        assertEquals(false, shows("No operations yet"))
        assertEquals(false, shows("+null"))
        driver.click("share_action_btn")
        until("the PDF to the share sheet") { driver.shared.isNotEmpty() }
    }

    /** Job 21: a card debit is disputed from its details: reason and comment sent, the bank opens the dispute. */
    @Test
    fun disputeOfADebitOpensItAtTheBank() {
        val t = server.bank().record(1001, "PAYS", "Coffee Point", -1500.0, "KZT", 0.0, null)
        openOperationAndDispute()
        until("the dispute form") { (fragment("DisputFragment")?.view?.findViewById<ViewGroup>(id("fragment_disout_reason_container"))?.childCount ?: 0) > 0 }
        val form = fragment("DisputFragment")!!.requireView()
        val reasons = form.findViewById<ViewGroup>(id("fragment_disout_reason_container"))
        driver.touch((0 until reasons.childCount).map { reasons.getChildAt(it) }.first { (it as? TextView)?.text == "Двойное списание" })
        val comment = form.findViewById<EditText>(id("fragment_disput_comment"))
        driver.touch(comment)
        comment.setText("Списали дважды")
        driver.touch(form.findViewById<View>(id("fragment_disput_send")))
        until("the bank opens the dispute") { t.has("dispute") }
    }

    /** Job 21, its other branch: an operation the bank already has a dispute for says so instead of opening the form. */
    @Test
    fun operationAlreadyDisputedSaysSo() {
        server.bank().record(1001, "PAYS", "Coffee Point", -1500.0, "KZT", 0.0, null).addProperty("dispute", 1L)
        openOperationAndDispute()
        until("the notice") { alertTexts().contains("You have already disputed this operation. The bank is looking into it.") }
        assertNull(fragment("DisputFragment"))
    }

    /** Today's operation opened from the card's statement, and its "Dispute the operation" action tapped. */
    private fun openOperationAndDispute() {
        cards.openCard()
        until("today's operation") { shows("Coffee Point") }
        cards.clickText("Coffee Point")
        until("the operation's details") { driver.screen().startsWith("PaymentsDetailsActivity") && shows("Dispute the operation") }
        cards.clickText("Dispute the operation")
    }

    private fun id(name: String) = driver.app.resources.getIdentifier(name, "id", driver.app.packageName)

    /** The texts of the dialog up, if any. */
    private fun alertTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) }
        return out
    }

    /** Job 22: the card's requisites are listed; the virtual card's requisites open after the SMS code. */
    @Test
    fun requisitesShowTheAccountAndOpenTheVirtualCardAfterTheSmsCode() {
        cards.openCard(1002, "5678")
        cards.clickText("Information")
        until("the requisites") { driver.topFragment()?.javaClass?.simpleName == "RequisitesFragment" && shows("KZ34722C000087654321") }
        referencesOpen("requisites_references_button")
        driver.activity!!.onBackPressed()
        until("the requisites") { driver.topFragment()?.javaClass?.simpleName == "RequisitesFragment" }
        driver.click("btn_get_requisites")
        flow.passSmsStep()
        until("the virtual card's page") { fragment("WebViewBottomSheet") != null }
    }

    /** Job 22: the SMS step, once its wait is up, offers to send the code again, and still does when the screen is rebuilt (e.g. the phone turned). */
    @Test
    fun smsResendStaysWhenTheScreenIsRebuiltAfterTheWait() {
        cards.openCard(1002, "5678")
        cards.clickText("Information")
        until("the requisites") { driver.topFragment()?.javaClass?.simpleName == "RequisitesFragment" }
        driver.click("btn_get_requisites")
        until("SMS step") { driver.view<View>("sms_code_edit_text")?.isEnabled == true }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        until("resend offered") { driver.isShown("sms_resend_btn") }
        driver.activity!!.recreate()
        driver.run(1000)
        assertEquals(true, driver.isShown("sms_resend_btn"))
    }

    /** Job 22: Share tapped before the card has come from the products sends nothing, so it leaves no progress up. */
    @Test
    fun shareBeforeTheCardHasComeLeavesNoProgress() {
        val launcher = RequisitesLauncher(1002, ProductsAdapterItem.CARD_ITEM, CardRequisitesBehavior())
        val vm = RequisiteViewModel.Factory(launcher).create(RequisiteViewModel::class.java)
        vm.onShareRequisitesClick(RequisitesFragment.RUS)
        assertNotEquals(true, vm.progress.value)
    }

    /** Job 22, the instalment card (…1234, Visa Gold): its Information lists the card account's requisites beside the virtual card's button. */
    @Test
    fun instalmentCardInformationListsItsRequisites() {
        cards.openCard()
        cards.clickText("Information")
        until("the requisites") { driver.topFragment()?.javaClass?.simpleName == "InformationFragment" && shows("KZ12722C000012345678") }
        assertEquals("Virtual card requisites", driver.text("btn_get_requisites"))
        referencesOpen("installment_references_button")
    }

    /** The references button orders a reference for the card's account. */
    private fun referencesOpen(button: String) {
        driver.click(button)
        until("the references' types") { driver.topFragment()?.javaClass?.simpleName == "AddRequestReferenceTypeFragment" }
    }

    /** Job 35: the header's Refill opens the transfer form with the card as the receiver. */
    @Test
    fun refillOpensTheTransferToTheCard() {
        cards.openCard()
        cards.clickText("Refill")
        until("the transfer form") { driver.screen().startsWith("TransferActivity") && shows("1234") }
    }

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }
}
