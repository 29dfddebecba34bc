package kz.landavo.starbanking.jobs.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.behavior.CardDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior
import kz.landavo.starbanking.start.StartFlow
import org.junit.Assert.assertEquals

/** The seed client signed in, then a product opened from the home tab by a click on its row. */
class CardsFlow(val driver: AppDriver, val flow: StartFlow) {

    fun visibleText(part: String): TextView? {
        var found: TextView? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text.contains(part)) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        driver.activity?.window?.decorView?.let { walk(it) }
        return found
    }

    /** Clicks the nearest clickable view holding a text with the given part. */
    fun clickText(part: String) {
        var v: View? = visibleText(part) ?: throw AssertionError("no text '$part' on ${driver.screen()}: ${flow.texts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        driver.touch(v ?: throw AssertionError("nothing clickable holds '$part'"))
        driver.run(100)
    }

    /**
     * From the home tab, the details of the product whose row shows the given text, tapped as a user does
     * (the home list scrolled while the row isn't in sight); the details opened are the launcher's product.
     */
    fun openProduct(part: String, launcher: ProductDetailsLauncher) {
        tapHomeRow(part)
        driver.runUntil("product details") { driver.activity?.javaClass?.simpleName == "ProductDetailsActivity" }
        val opened = driver.activity!!.intent.getParcelableExtra<DetailsLauncher>(DetailsLauncher.EXTRA_PRODUCT)?.productDetailsLauncher
        assertEquals("the product the row '$part' opens", launcher.productId, opened?.productId)
        assertEquals(launcher.detailsBehavior.javaClass, opened?.detailsBehavior?.javaClass)
        driver.run(1500)
        // a card's details first show the dynamic CVV boarding once: skipped
        if (driver.isShown("fragment_dynamic_cvv_boarding_skip")) driver.click("fragment_dynamic_cvv_boarding_skip")
        driver.runUntil("details screen") { driver.topFragment()?.javaClass?.simpleName == "ProductDetailsFragment" }
        driver.run(1000)
    }

    /** Signs in and taps the home list's row that shows [part], scrolling the list as a user does. */
    fun tapHomeRow(part: String) {
        flow.signedIn()
        // rows still come in while the list is scrolled: where it scrolls no further it goes back to the top
        driver.runUntil("'$part' in the home list") {
            val list = driver.view<RecyclerView>("rv_accounts")
            if (visibleText(part) == null && list != null) {
                val offset = list.computeVerticalScrollOffset()
                list.scrollBy(0, list.height / 2)
                if (list.computeVerticalScrollOffset() == offset) list.scrollToPosition(0)
            }
            visibleText(part) != null
        }
        clickText(part)
    }

    /** The product's settings, from the details header's Settings button. */
    fun openSettings() {
        driver.runUntil("Settings button") { visibleText("Settings") != null }
        clickText("Settings")
        driver.runUntil("settings screen") { driver.topFragment()?.javaClass?.simpleName == "ProductSettingsFragment" }
        driver.run(1500)
        println("settings texts: ${flow.texts()}")
    }

    /** The seed card 1001 (…1234), as the home click opens a card (type 4). */
    fun openCard(id: Long = 1001, part: String = "1234") =
        openProduct(part, ProductDetailsLauncher(id, CardDetailBehavior(id, false, false), CardStatementsBehavior()))
}
