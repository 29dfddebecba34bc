/*
 * Drives the login-side jobs against the test server that AppTest provides. Each test first edits
 * the client's record on the server. It then moves through screens with driver and flow, and waits
 * with runUntil either for a screen or for a change in the server's data. smsStep and sendForm
 * note the last OTP before the action, so a wait ends only when a new code has been sent.
 */
package kz.landavo.starbanking.jobs.auth

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.start.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The auth jobs around the login, against the bank's stand-in: register (9), recover the password
 * (10), confirm the phone again (4), choose the default account (12), the session's end, and the
 * feature toggles read at the login (105).
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : AppTest() {

    /**
     * A getter, so each read returns the server's current record for this login. Tests change that
     * JsonObject directly before the app requests it.
     */
    private val ivan get() = server.bank().client("7011234567").data

    private fun screenIs(name: String) = driver.screen().contains(name)

    /** The SMS step of a job: the code the stand-in sent last, typed in. */
    private fun smsStep(before: String?) {
        // the code field of the SMS step on top (an earlier step may stay under it)
        fun field() = driver.topFragment()?.view?.findViewById<EditText>(R.id.sms_code_edit_text)
        // Two conditions end the wait: the field is enabled, and the last OTP differs from the one
        // noted before the action. Without the second, a code from an earlier SMS step could be
        // typed. field() is looked up again on each check because the top fragment changes.
        driver.runUntil("SMS step") { field()?.isEnabled == true && server.lastOtp() != before }
        // The field is touched before its text is set, so it has focus when the code is entered.
        driver.touch(field()!!)
        field()!!.setText(server.lastOtp())
        driver.run(100)
    }

    /** The form of registration or recovery, filled with the phone and the card number and sent. */
    private fun sendForm(button: String, phone: String, card: String) {
        driver.type("edit_phone", StartFlow.phoneText(phone))
        // The card number is split into groups of four, so "4405630012341234" becomes "4405 6300
        // 1234 1234".
        driver.type("edit_card_number", card.chunked(4).joinToString(" "))
        driver.click("checkbox_terms")
        // The OTP is noted before the click, because the click is what makes the server send the
        // new one.
        val before = server.lastOtp()
        driver.click(button)
        smsStep(before)
    }

    /**
     * Returns the y coordinate of the view's top on screen, which is element 1 of the pair from
     * getLocationOnScreen. A larger value means lower on the screen.
     */
    private fun top(name: String) = IntArray(2).also { driver.view<View>(name)!!.getLocationOnScreen(it) }[1]

    @Test
    fun job9_registersTheBanksClientWithATemporaryPassword() {
        flow.toLogin()
        driver.click("text_registration")
        driver.runUntil("registration") { screenIs("RegistrationActivity") }
        // the invitation links the words that invite one who is not yet a client
        val hint = driver.view<TextView>("registration_to_be_client")!!.text as Spanned
        // single() fails if the text has no clickable span or more than one.
        val link = hint.getSpans(0, hint.length, ClickableSpan::class.java).single()
        assertEquals("Оформить карту", hint.subSequence(hint.getSpanStart(link), hint.getSpanEnd(link)).toString())
        // the form reads as it is filled: the fields, the terms box with its words, the action last, disabled until filled
        assertTrue(top("edit_card_number") < top("checkbox_terms") && top("text_terms") < top("btn_sign_up"))
        assertEquals("Принимаю условия обслуживания", driver.text("checkbox_terms"))
        assertTrue(driver.text("text_terms")!!.isNotBlank() && !driver.view<View>("btn_sign_up")!!.isEnabled)
        // by account, the card block with its field is hidden; the field's title is on its field
        driver.click("rb_account_number")
        assertTrue(!driver.isShown("edit_card_number") && driver.isShown("edit_account_number"))
        driver.click("rb_card_number")
        assertEquals("Номер карты", driver.view<TextInputLayout>("text_input_layout_card_number")!!.hint.toString())
        // The identity check (===) proves the layout wraps exactly that EditText, not a copy with
        // the same id.
        assertTrue(driver.view<TextInputLayout>("text_input_layout_card_number")!!.editText === driver.view<View>("edit_card_number"))
        driver.type("edit_iin", "950505500789")
        sendForm("btn_sign_up", "7055550000", "4405630090123456")
        val petr = server.bank().client("7055550000").data
        // has() is checked before get(): until registration finishes, the new client's record may
        // lack tempPassword, and get() would then return null.
        driver.runUntil("the temporary password") { petr.has("tempPassword") && petr.get("tempPassword").asBoolean }
        driver.runUntil("the bank's message at the login") {
            driver.text("popup_default_message")?.startsWith("Временный пароль отправлен по SMS") == true
        }
    }

    @Test
    fun job10_recoversThePasswordByTheCard() {
        flow.toLogin()
        driver.click("btn_reset_pwd")
        driver.runUntil("password recovery") { screenIs("PasswordRecoveryActivity") }
        sendForm("btn_next", "7011234567", "4405630012341234")
        driver.runUntil("the temporary password") { ivan.get("tempPassword").asBoolean }
        // Recovery must leave a password different from the one the test client had.
        assertTrue(ivan.get("password").asString != "Star1234")
        driver.runUntil("the bank's message at the login") {
            driver.text("popup_default_message")?.startsWith("Временный пароль отправлен по SMS") == true
        }
    }

    @Test
    fun job10_aCardOfAnotherClientShowsTheBanksReason() {
        flow.toLogin()
        driver.click("btn_reset_pwd")
        driver.runUntil("password recovery") { screenIs("PasswordRecoveryActivity") }
        driver.type("edit_phone", StartFlow.phoneText("7011234567"))
        // This card number is not on this client's record, so the server answers with a refusal
        // that is shown in a popup.
        driver.type("edit_card_number", "4405 6300 9012 3456")
        driver.click("checkbox_terms")
        driver.click("btn_next")
        driver.runUntil("error popup") { screenIs("DefaultPopup") }
        assertEquals("Карта или счёт не принадлежат клиенту", driver.text("popup_default_message"))
    }

    @Test
    fun job4_aPhoneTheBankAsksToConfirmIsChangedAtTheLogin() {
        val client = ivan
        // The flag is set before the login, so the app is routed to the phone change after the SMS
        // step.
        client.addProperty("needActualization", true)
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        driver.runUntil("phone update") { driver.topFragment()?.javaClass?.simpleName == "ChangePhoneFragment" }
        // The view with the id profile_email is a wrapper; the editable field is its inner
        // starbanking_edittext_text.
        val phone = driver.view<View>("profile_email")!!.findViewById<EditText>(R.id.starbanking_edittext_text)
        driver.touch(phone)
        phone.setText("+7 (705) 111 22 33")
        driver.run(100)
        val before = server.lastOtp()
        driver.click("profile_change")
        smsStep(before)
        driver.runUntil("main screen") { screenIs("MainActivity") }
        // The new login is the phone's ten digits without the prefix or formatting: "+7 (705) 111
        // 22 33" is stored as "7051112233".
        assertEquals("7051112233", client.get("login").asString)
    }

    @Test
    fun job12_aClientWithoutADefaultAccountChoosesOne() {
        // direct_credit is cleared on every card, so the client has no default account and the app
        // asks for one.
        server.bank().client("7011234567").products().getAsJsonArray("card").forEach {
            (it as JsonObject).addProperty("direct_credit", false)
        }
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        flow.afterOffers("the default account choice") { screenIs("DefaultAccountFragment") }
        driver.runUntil("the accounts") { driver.view<View>("item_default_account_check_name") != null }
        driver.click("item_default_account_check_name")
        // The confirm button becomes enabled only once an account is checked.
        driver.runUntil("the account chosen") { driver.view<View>("fragment_default_account_confirm")!!.isEnabled }
        driver.click("fragment_default_account_confirm")
        driver.runUntil("main screen") { screenIs("MainActivity > MainFragment") }
        val card = server.bank().client("7011234567").products().getAsJsonArray("card")[0].asJsonObject
        // The choice is checked on the first card in the server's list.
        assertTrue(card.get("direct_credit").asBoolean)
    }

    @Test
    fun anEndedSessionReturnsToTheLogin() {
        flow.signedIn()
        server.bank().expireSessions()
        // Only screens shown after this count are searched, so the login screen that signedIn
        // passed through earlier cannot satisfy the wait.
        val shown = driver.screensShown.size
        driver.click("main_messages")
        driver.runUntil("login after the session's end") { "AuthActivity > LoginFragment" in driver.screensShown.drop(shown) }
    }

    @Test
    fun job105_featureTogglesFollowTheBanksComponents() {
        // The components are edited before toLogin, because the toggles are read at login: status
        // 1 turns multicurrent on and 0 turns referral off.
        server.bank().seedList("components").forEach {
            val c = it as JsonObject
            if (c.get("name").asString == "multicurrent") c.addProperty("status", 1)
            if (c.get("name").asString == "referral") c.addProperty("status", 0)
        }
        flow.toLogin()
        driver.runUntil("the bank's components") {
            // The toggle names differ from the component names: multicurrent maps to multicard,
            // and referral maps to referralProgram.
            FeatureToggle.multicard.isEnable && !FeatureToggle.referralProgram.isEnable
        }
    }
}
