package kz.landavo.starbanking.jobs.payments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 60, 66, 68, 69: the payments tab of the main screen (a tall screen, so the lists show all their rows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PaymentsTabTest : AppTest() {

    private fun shows(text: String) = flow.texts().any { it.contains(text) }

    private fun waitFor(text: String) = driver.runUntil(text) { shows(text) }

    /** Taps the row, tab or button that shows the text. */
    private fun tap(text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(driver.activity!!.window.decorView) ?: throw AssertionError("no \"$text\" on ${driver.screen()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        driver.run(300)
    }

    private fun toPayments() {
        flow.signedIn()
        driver.click("main_navigation_payment")
    }

    /** Job 60: a second region is chosen (SET_DIVISIONS) and a category opens its providers. */
    @Test
    fun catalogueByRegionListsTheCategorysProviders() {
        toPayments()
        waitFor("Мобильная связь")
        driver.click("payments_fragment_toolbar_action")
        driver.runUntil("divisions") { driver.screen().startsWith("DivisionActivity") && shows("Астана") }
        tap("Астана")
        driver.runUntil("payments tab with both regions") {
            driver.screen().startsWith("MainActivity") && driver.text("title") == "Алматы, Астана"
        }
        tap("Мобильная связь")
        driver.runUntil("the operators") { driver.screen().startsWith("PaymentActivity") && shows("Kcell") && shows("Beeline") }
    }

    /** Job 69: the history page lists the client's payment from TRANSACT_LIST_NEW, grouped by day. */
    @Test
    fun historyShowsTheClientsPayments() {
        toPayments()
        tap("History")
        waitFor("01.12.2026")
        assertTrue(shows("Kcell") && shows("2 000 ₸"))
    }

    /** Job 68: the favourites page lists the client's payment template (GET_TEMPLATE_LIST_NEW). */
    @Test
    fun favouritesShowTheClientsTemplate() {
        toPayments()
        tap("Favourites")
        waitFor("Мой Kcell")
    }

    /** Job 66: the unpaid bill (GET_NOTIFY_SERVICES) shows on the sheet and opens its payment with the account filled in. */
    @Test
    fun invoiceOpensItsPaymentForm() {
        toPayments()
        waitFor("Алсеко: коммунальные услуги за ноябрь")
        assertTrue(shows("18 450 ₸"))
        tap("Алсеко: коммунальные услуги за ноябрь")
        driver.runUntil("the bill's payment") { driver.screen().startsWith("PaymentActivity") && shows("123456789") && shows("Алсеко") }
    }
}
