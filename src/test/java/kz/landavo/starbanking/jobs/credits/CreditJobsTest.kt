package kz.landavo.starbanking.jobs.credits

import android.content.Intent
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncherType
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.behavior.CreditDetailsBehavior
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayLauncher
import kz.landavo.starbanking.utils.extension.nextFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section E (credits): the seed credit 4001 opened from its details screen as the home tab opens it. */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }

    private fun openCredit() {
        flow.signedIn()
        val launcher = ProductDetailsLauncher(4001, CreditDetailsBehavior(), null)
        driver.start(Intent(driver.app, ProductDetailsActivity::class.java)
            .putExtra(DetailsLauncher.EXTRA_PRODUCT, DetailsLauncher(DetailsLauncherType.PRODUCT_DETAILS, launcher)))
        driver.runUntil("credit details") { driver.screen().endsWith("ProductDetailsFragment") }
    }

    private fun sheetView(idName: String): android.view.View? =
        driver.topFragment()?.view?.findViewById(driver.app.resources.getIdentifier(idName, "id", driver.app.packageName))

    @Test
    fun scheduleShowsTheRemainingPayments() {
        openCredit()
        // 1 120 000 at 19.9 % from 10.01.2027 to 10.05.2028: 17 annuity rows under the two years' headers
        until("schedule rows") { flow.texts().contains("2028") }
        assertEquals(17 + 2, driver.view<androidx.recyclerview.widget.RecyclerView>("rv_credit_schedules")!!.adapter!!.itemCount)
        assertTrue(flow.texts().containsAll(listOf("2027", "76 146 ₸")))
    }

    /** The credit's repay screen as the header's repay action opens it (ProductActionNavigationFactory.openRepayment). */
    private fun openRepay() {
        openCredit()
        (driver.activity as StrongActivity).nextFragment(CreditRepayFragment(CreditRepayLauncher(4001, 8)))
        until("repay screen") { driver.screen().endsWith("CreditRepayFragment") && driver.isShown("credit_repay_btn") }
    }

    @Test
    fun repayOpensTheOwnTransferWithTheMonthlyPayment() {
        openRepay()
        until("next pay date row") { flow.texts().contains("10.01.2027") }
        driver.click("credit_repay_btn")
        // the seed credit's next payment (nearest_pay_amount), prefilled into the own transfer
        until("own transfer") { driver.screen().startsWith("TransferActivity") && flow.texts().contains("55 700") }
    }

    @Test
    fun fullRepaymentQuotesTheDebtWithInterestAndAsksForTheAccount() {
        openRepay()
        driver.click("credit_repay_early_repayment")
        // the choice is a bottom sheet: its own window, so its views are looked up in the fragment
        until("repayment type") { sheetView("full_repayment_type") != null }
        sheetView("full_repayment_type")!!.performClick()
        until("full repay quote") { driver.screen().endsWith("CreditFullRepayFragment") && driver.text("credit_full_repay_total").orEmpty().isNotEmpty() }
        // GET_LOAN_REPAY: principal 1 120 000 plus the month's interest at 19.9 %
        assertEquals("1 120 000 ₸", driver.text("credit_full_repay_principal"))
        assertEquals("1 138 573,33 ₸", driver.text("credit_full_repay_total"))
        driver.click("credit_full_repay_button")
        until("no account chosen") { flow.texts().contains("Validation account empty") }
        assertEquals(1120000.0, server.bank().findByNumber("KZ90722L000055556666")!!.balance(), 0.001)
    }
}
