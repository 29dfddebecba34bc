package kz.landavo.starbanking.jobs.home

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import kz.landavo.starbanking.jobs.cards.CardsFlow
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home tab jobs: the client's products (14), sections (15), junior cabinet (16), referral (17), the instalment limit popup (18). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class HomeProductsTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    @Test
    fun homeTabShowsTheSeedClientsProducts() {
        flow.signedIn()
        driver.runUntil("the seed products on the home tab") {
            flow.texts().containsAll(listOf("Visa Gold", "• 1234", "250 000 ₸"))
        }
    }

    /** A deposit the bank sends with no balance is listed as zero, with the products after it. */
    @Test
    fun depositWithNoBalanceIsListedWithTheOtherProducts() {
        server.bank().find(3001).product.addProperty("balance", "")
        flow.signedIn()
        driver.runUntil("the deposit and the credit on the home tab") {
            flow.texts().containsAll(listOf("Сберегательный депозит", "Потребительский кредит"))
        }
    }

    /** The tab chosen stays up when the screen is built again (e.g. the phone turned). */
    @Test
    fun chosenTabStaysWhenTheScreenIsRebuilt() {
        flow.signedIn()
        driver.click("main_navigation_payment")
        driver.runUntil("payments tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.activity!!.recreate()
        driver.run(1000)
        assertEquals("PaymentsFragment", driver.topFragment()?.javaClass?.simpleName)
    }

    @Test
    fun afterTheLoginTheHomeTabAsksForTheInstalmentLimitOfTheInstalmentCard() {
        val shown = server.bank().seedMap("installmentLimitShown")
        shown.remove("LC-1001")
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        // the stand-in answers HAS_LIMIT for the card's contract once, and notes it; the app shows its popup over the home tab
        flow.toMain("ResultIncreaseCreditLimitFragment")
        assertTrue(shown.has("LC-1001"))
    }

    /** Job 15: the card switched off in the sections screen (home's settings button), once confirmed, is hidden at the bank. */
    @Test
    fun cardSwitchedOffInTheSectionsIsHiddenAtTheBank() {
        switchOffTheCardInTheSections()
        driver.click("positive")
        until("the bank hides the card") { server.bank().find(1001).product.get("access_level").asInt == 0 }
    }

    /** Job 15, its other branch: hiding cancelled in the popup turns the switch back on; the bank keeps the card shown. */
    @Test
    fun cancelledHidingKeepsTheCardShown() {
        switchOffTheCardInTheSections()
        driver.click("negative")
        until("the switch back on") { driver.screen().startsWith("ProductsSectionsActivity") && cardSwitch().isChecked }
        assertEquals(2, server.bank().find(1001).product.get("access_level").asInt)
    }

    /** The seed card's switch in the sections screen turned off, the confirmation popup up. */
    private fun switchOffTheCardInTheSections() {
        flow.signedIn()
        driver.click("btn_settings")
        until("the sections") { cards.visibleText("Visa Gold") != null }
        driver.touch(cardSwitch())
        until("confirmation popup") { driver.screen().startsWith("DefaultPopup") }
    }

    /** The switch in the sections screen's row of the seed card. */
    private fun cardSwitch(): CompoundButton {
        var row: View = cards.visibleText("Visa Gold")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById(driver.app.resources.getIdentifier("section_item_switch", "id", driver.app.packageName))
    }

    /** Job 16: the junior cabinet (home entry) lists the child's card from JUNIOR_ACCOUNTS_INFO. */
    @Test
    fun juniorCabinetListsTheChildsCard() {
        flow.signedIn()
        until("junior entry") {
            // the junior cabinet's entry (view type 3) scrolled into view
            driver.view<RecyclerView>("rv_accounts")!!.run {
                (0 until adapter!!.itemCount).firstOrNull { adapter!!.getItemViewType(it) == 3 }?.let { scrollToPosition(it) }
            }
            cards.visibleText("Junior") != null
        }
        cards.clickText("Junior")
        until("the child's card") { driver.topFragment()?.javaClass?.simpleName == "JuniorCabinetFragment" && flow.texts().any { it.contains("7003") } }
    }

    /** Job 16: the child's money request (home notification) declined: the bank marks it declined. */
    @Test
    fun childsMoneyRequestDeclinedIsDeclinedAtTheBank() {
        val request = server.bank().seed.getAsJsonArray("juniorRequests")[0] as JsonObject
        flow.signedIn()
        // the notifications open from the bell
        driver.click("main_notification")
        until("the child's request") { cards.visibleText("Алия просит") != null }
        driver.click("item_notification_credit_item_apply")
        until("the request") { driver.isShown("incoming_transfer_action_reject") }
        driver.click("incoming_transfer_action_reject")
        until("the bank declines it") { request.get("status").asInt == 2 }
    }

    /** Job 16: the child's money request accepted and the transfer confirmed: the bank credits the child's card. */
    @Test
    fun childsMoneyRequestAcceptedCreditsTheChildsCard() {
        flow.signedIn()
        // the notifications open from the bell
        driver.click("main_notification")
        until("the child's request") { cards.visibleText("Алия просит") != null }
        driver.click("item_notification_credit_item_apply")
        // the screen's progress covers it until the child's card (the transfer's receiver) has come
        until("the request with the paying card") {
            driver.isShown("incoming_transfer_action_accept") && cards.visibleText("1234") != null && !driver.isShown("incoming_transfer_progress")
        }
        driver.click("incoming_transfer_action_accept")
        val popup = { (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("TransferConfirmPopup") }
        val next = { popup()?.view?.findViewById<View>(driver.app.resources.getIdentifier("bottom_sheet_next_button", "id", driver.app.packageName)) }
        until("the transfer's confirmation") { next()?.isEnabled == true }
        driver.touch(next()!!)
        until("the bank credits the child's card") { server.bank().find(1003).balance() == 5500.0 }
    }

    /** Job 17: the referral programme (home banner) invites a friend to the deposit picked: the bank records the invitation. */
    @Test
    fun referralInviteIsRecordedAtTheBank() {
        inviteFriend("Марат", "7015550011", "Депозит «Сберегательный»")
        until("the bank records the invitation") {
            server.bank().seedMap("referral").getAsJsonArray("invitations").any {
                (it as JsonObject).get("name").asString == "Марат" && it.get("product_code").asString == "DSAV"
            }
        }
    }

    /**
     * Job 17: the programme's leaders (GET_REFERRAL_LEADERS) list the other agents by bonus; the cup marks the top leader
     * only, not the other rows nor the client's own entry.
     */
    @Test
    fun referralLeadersListTheAgents() {
        flow.signedIn()
        driver.click("include_accounts_appbar_reff")
        until("referral details") { cards.visibleText("Leaderboard") != null }
        cards.clickText("Leaderboard")
        until("the leaders") { flow.texts().containsAll(listOf("24 000 ₸", "12 000 ₸")) }
        val list = driver.topFragment()!!.requireView().findViewById<RecyclerView>(kz.landavo.starbanking.R.id.list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(rows.map { it.findViewById<android.widget.TextView>(kz.landavo.starbanking.R.id.referral_leader_item_icon).text == "1" },
            rows.map { it.findViewById<View>(kz.landavo.starbanking.R.id.referral_leader_item_cup).isShown })
    }

    /** Job 17: About the programme: the public offer opens as the bank's PDF of the programme's bonuses; the certificates greet the agent. */
    @Test
    fun referralInfoShowsTheOfferAndTheCertificates() {
        flow.signedIn()
        driver.click("include_accounts_appbar_reff")
        until("referral details") { cards.visibleText("About the programme") != null }
        cards.clickText("About the programme")
        until("about the programme") { driver.isShown("referral_info_fragment_oferta") }
        driver.click("referral_info_fragment_oferta")
        until("the offer's PDF") { flow.texts().any { it.contains("Karta Visa Classic: 2000.00 KZT") } }
        driver.activity!!.onBackPressed()
        until("back on the programme") { driver.isShown("fragment_referral_info_acts") }
        driver.click("fragment_referral_info_acts")
        until("the greeting") { driver.text("fragment_referral_acts_banner")?.startsWith("Hello!\n") == true }
    }

    /** Job 17, its error branch: a client of the bank can't be invited; the bank's refusal is shown. */
    @Test
    fun invitingAClientOfTheBankShowsTheRefusal() {
        inviteFriend("Анна", "7017654321")
        until("the refusal") { flow.texts().contains("Этот человек уже клиент банка") }
    }

    /** From the home banner to the invitation form, the product picked by its name (if given), the friend's name and phone typed and sent. */
    private fun inviteFriend(name: String, phone: String, product: String? = null) {
        flow.signedIn()
        driver.click("include_accounts_appbar_reff")
        until("referral details") { driver.isShown("referral_header_view_acion") }
        driver.click("referral_header_view_acion")
        until("the invitation form") { cards.visibleText("Карта Visa Classic") != null }
        if (product != null) {
            driver.clickText("Карта Visa Classic")
            until("the products to pick") { driver.screen().endsWith("SimpleDropdownPickerView") && driver.texts().contains(product) }
            driver.clickText(product)
            until("the product picked") { !driver.screen().endsWith("SimpleDropdownPickerView") && cards.visibleText(product) != null }
        }
        val fields = mutableListOf<android.widget.EditText>()
        fun walk(v: View) {
            if (v is android.widget.EditText && v.isShown) fields += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(driver.activity!!.window.decorView)
        driver.touch(fields[0])
        fields[0].setText(name)
        // the mask starts with +7
        driver.touch(fields[1])
        fields[1].setText("7$phone")
        driver.run(300)
        driver.click("pay")
    }

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }
}
