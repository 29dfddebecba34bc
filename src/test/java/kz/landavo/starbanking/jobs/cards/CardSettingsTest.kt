package kz.landavo.starbanking.jobs.cards

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 27 and 29: the settings of the seed client's card 1001 (…1234), opened from its details. */
@RunWith(RobolectricTestRunner::class)
class CardSettingsTest {

    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var cards: CardsFlow

    @Before
    fun setUp() {
        server = StartFlow.startServer()
        driver = AppDriver()
        cards = CardsFlow(driver, StartFlow(driver, server))
    }

    @After
    fun tearDown() {
        driver.close()
        server.stop()
    }

    private fun card() = server.bank().find(1001).product

    /** Job 29: Rename, a new name typed in the dialog and saved, renames the card at the bank. */
    @Test
    fun renameFromTheSettingsRenamesTheCardAtTheBank() {
        cards.openCard()
        cards.openSettings()
        driver.click("card_rename_button")
        driver.run(300)
        val dialog = ((driver.activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag("RenameDialogFragment") as DialogFragment).dialog!!
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Моя зарплатная")
        dialog.findViewById<View>(android.R.id.button1).performClick()
        driver.runUntil("the bank renames the card") { card().get("name").asString == "Моя зарплатная" }
    }

    /** Job 27: Set PIN, a PIN typed twice and the SMS code, sets the card's PIN at the bank. */
    @Test
    fun setPinTwiceAndTheSmsCodeSetsTheCardsPin() {
        cards.openCard()
        cards.openSettings()
        driver.click("product_settings_set_pin_button")
        driver.runUntil("PIN screen") { driver.isShown("pin_edit_text") }
        val field = driver.view<EditText>("pin_edit_text")!!
        for (d in "13571357") { field.append(d.toString()); driver.run(100) }
        cards.flow.passSmsStep()
        driver.runUntil("the bank sets the PIN") { server.bank().cardSecret("CARD1001").get("pin")?.asString == "1357" }
    }
}
