/*
 * Drives the More tab of the app under Robolectric as a user would, one test per job, each
 * starting from the signed-in seed client (the home tab for the offers banner) and clicking,
 * typing and waiting until the next screen appears. Results are checked on two sides: the texts
 * and widgets shown, and the seed client's record held by the test server (e-mail, password, code
 * word, flags, devices), read again while polling. Small helpers resolve view ids by resource
 * name, touch compound widgets on their inner icon or field, and pick the first visible view among
 * repeated list rows. Every action is followed by run or runUntil, so the next step sees a settled
 * screen.
 */
package kz.landavo.starbanking.jobs.more

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 88-96 (the More tab and its settings): each opened from the More tab of the signed-in seed
 * client, as the user clicks, against the bank's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest : AppTest() {

    /**
     * A getter, so each read goes through server.bank() again; the runUntil polls below depend on
     * that to see what the app has just saved, not a record taken once at the start.
     */
    private val client get() = server.bank().client("7011234567").data

    /**
     * Looks an id up by its resource name at runtime; getIdentifier gives 0 when the name does not
     * exist.
     */
    private fun id(name: String) = driver.app.resources.getIdentifier(name, "id", driver.app.packageName)

    /**
     * Waits until the top fragment's class is MoreFragment, so the first tap of a test lands on
     * the More tab and not on the home tab still shown after sign-in.
     */
    private fun moreTab() {
        flow.signedIn()
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
    }

    /** Touches an entry where it is drawn; the app's ImageButton takes its clicks on its icon, a StarEditText on its field. */
    private fun tap(name: String) {
        // The failure names the current screen, so a missing entry says where the test was.
        val v = driver.view<View>(name) ?: throw AssertionError("no $name on ${driver.screen()}")
        // The inner icon is tried first, then the inner field, and the named view itself only when
        // it holds neither.
        driver.touch(v.findViewById<View>(id("image_icon")) ?: v.findViewById<View>(id("starbanking_edittext_text")) ?: v)
        // Gives the click 200 ms to be handled before the caller starts polling for the next
        // screen.
        driver.run(200)
    }

    /** Types into a field, the app's StarEditText or a plain EditText. */
    private fun typeIn(name: String, text: String) {
        val v = driver.view<View>(name) ?: throw AssertionError("no $name on ${driver.screen()}")
        // Without an inner field the named view itself is cast; a view that is neither fails here
        // with a ClassCastException.
        val field = v.findViewById<EditText>(id("starbanking_edittext_text")) ?: v as EditText
        // Touched before setText, so the field has focus when its text changes, as it would when a
        // user types.
        driver.touch(field)
        field.setText(text)
        driver.run(100)
    }

    /**
     * A null activity compares as false, so a wait built on this keeps polling rather than
     * failing.
     */
    private fun activityIs(name: String) = driver.activity?.javaClass?.simpleName == name

    /**
     * Matches substrings, so "Version: " is found inside a longer version line.
     */
    private fun waitText(text: String) = driver.runUntil("\"$text\" shown") { flow.texts().any { it.contains(text) } }

    /** The first shown view with this id (list rows repeat ids). */
    private fun firstShown(name: String): View {
        val target = id(name)
        // Depth-first in child order, skipping hidden subtrees whole; with rows that repeat an id,
        // the first visible row in the tree wins.
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v.id == target) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Starts from the current activity's decor view and fails when there is no activity or no
        // visible match.
        return driver.activity?.window?.decorView?.let { find(it) } ?: throw AssertionError("no shown $name on ${driver.screen()}")
    }

    private fun confirmPopup() {
        // Confirmation dialogs come up as their own DefaultPopup activity, so the wait is on the
        // activity and not on a fragment.
        driver.runUntil("confirmation popup") { activityIs("DefaultPopup") }
        driver.click("positive")
    }

    @Test
    fun job88_profileShowsTheClientAndChangesTheEmail() {
        moreTab()
        tap("more_profile_container")
        driver.runUntil("profile") { activityIs("ProfileActivity") }
        // Waits for the seed client's e-mail, so the profile has loaded before its field is
        // tapped.
        waitText("ivanov@mail.example")
        tap("profile_email")
        driver.runUntil("e-mail form") { driver.topFragment()?.javaClass?.simpleName == "ChangeEmailFragment" }
        // The same id, profile_email, now names the field on the e-mail form.
        typeIn("profile_email", "ivan@new.example")
        assertEquals("Save", driver.text("profile_change"))
        driver.click("profile_change")
        driver.runUntil("e-mail saved at the bank") { client.get("email").asString == "ivan@new.example" }
    }

    @Test
    fun job89_changesThePasswordFromTheSecuritySettings() {
        moreTab()
        tap("more_security_container")
        driver.runUntil("security") { activityIs("SecurityActivity") }
        // the pass-code row holds its words
        val pin = driver.view<ViewGroup>("security_auth_pin")!!
        // A height above zero shows the row was laid out and not collapsed.
        assertTrue(pin.height > 0 && pin.findViewById<View>(id("security_auth_pin_text")).isShown)
        // with no pass code set, the row tells its state
        assertEquals("Выключен", driver.text("security_auth_pin_switcher_text"))
        tap("security_change_pass")
        driver.runUntil("password form") { activityIs("ChangePasswordActivity") }
        // the requirement lines hold their words; Save waits for a valid form
        assertEquals("Латинские буквы и цифры" to "Не менее 8 символов", driver.text("requirements_first_text") to driver.text("requirements_second_text"))
        // Save starts disabled, before any field is filled.
        assertTrue(!driver.view<View>("change_password")!!.isEnabled)
        // The seed password; the wrong-password test checks it stays stored.
        typeIn("et_old_pass", "Star1234")
        typeIn("et_new_pass", "Moon5678")
        typeIn("et_repeat_pass", "Moon5678")
        driver.click("change_password")
        driver.runUntil("password changed at the bank") { client.get("password").asString == "Moon5678" }
    }

    @Test
    fun job89_wrongCurrentPasswordShowsTheBanksReason() {
        moreTab()
        tap("more_security_container")
        driver.runUntil("security") { activityIs("SecurityActivity") }
        tap("security_change_pass")
        driver.runUntil("password form") { activityIs("ChangePasswordActivity") }
        typeIn("et_old_pass", "Wrong123")
        typeIn("et_new_pass", "Moon5678")
        typeIn("et_repeat_pass", "Moon5678")
        driver.click("change_password")
        // The bank's refusal arrives as an error popup, and the stored password stays Star1234.
        driver.runUntil("error popup") { activityIs("DefaultPopup") }
        assertEquals("Неверный текущий пароль", driver.text("popup_default_message"))
        assertEquals("Star1234", client.get("password").asString)
    }

    @Test
    fun job89_changesTheCodeWordWithTheSmsCode() {
        moreTab()
        tap("more_security_container")
        driver.runUntil("security") { activityIs("SecurityActivity") }
        tap("security_change_code_word")
        driver.runUntil("code word form") { activityIs("ChangeCodeWordActivity") }
        typeIn("et_new_code_word", "Lemon")
        typeIn("et_repeat_code_word", "Lemon")
        // The last OTP before the click lets the wait tell a freshly sent code from one left over
        // from sign-in.
        val before = server.lastOtp()
        driver.click("change_code_word")
        // Both conditions are needed: the field must take input and a new code must have been
        // sent.
        driver.runUntil("SMS step") { driver.view<View>("sms_code_edit_text")?.isEnabled == true && server.lastOtp() != before }
        driver.type("sms_code_edit_text", server.lastOtp()!!)
        // The safe call covers a record with no codeword field yet.
        driver.runUntil("code word saved at the bank") { client.get("codeword")?.asString == "Lemon" }
    }

    @Test
    fun job89_temporaryBlockOfEntryEndsTheSession() {
        moreTab()
        tap("more_security_container")
        driver.runUntil("security") { activityIs("SecurityActivity") }
        tap("security_block_login")
        confirmPopup()
        driver.runUntil("back at the login") { activityIs("AuthActivity") }
        // Only the presence of the entryBlock key is checked, not its value.
        assertTrue(client.has("entryBlock"))
    }

    @Test
    fun job90_locksAnotherTrustedDevice() {
        moreTab()
        tap("more_security_container")
        driver.runUntil("security") { activityIs("SecurityActivity") }
        tap("security_device_controller")
        // this device first, then the seed's other one (scrolled to on the small screen)
        driver.runUntil("both devices listed") { driver.view<androidx.recyclerview.widget.RecyclerView>("rv_devices")?.adapter?.itemCount == 2 }
        val list = driver.view<androidx.recyclerview.widget.RecyclerView>("rv_devices")!!
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
        // scrolled and run for 300 ms first.
        list.scrollToPosition(1)
        driver.run(300)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(row.findViewById<android.widget.TextView>(id("device_name")).text.contains("Pixel 7"))
        // the unlocked device's button names what it does
        assertEquals("Заблокировать", row.findViewById<android.widget.TextView>(id("device_btn_text")).text.toString())
        driver.touch(row.findViewById<View>(id("device_btn_lock")))
        confirmPopup()
        driver.runUntil("device locked at the bank") {
            // Passes as soon as any of the client's devices is stored with locked true.
            server.bank().client("7011234567").devices().any { it.asJsonObject.get("locked")?.asBoolean == true }
        }
    }

    @Test
    fun job91_turnsPushesOffAndLoginMailsOn() {
        moreTab()
        tap("more_notification_container")
        driver.runUntil("notification settings") { activityIs("NotificationsActivity") }
        // Half a second lets the settings load before the spinner check.
        driver.run(500)
        // no spinner left between the switches
        assertTrue(!driver.isShown("progress"))
        driver.click("switch_push_notification")
        // The push switch is read back as an Int flag, 0 once it is off.
        driver.runUntil("pushes off at the bank") { client.get("pushFl").asInt == 0 }
        driver.click("email_notification_about_login")
        driver.runUntil("login mails on at the bank") { client.get("emailLogin")?.asInt == 1 }
    }

    @Test
    fun job92_changesTheLanguageToEnglish() {
        moreTab()
        tap("ib_language")
        driver.runUntil("language screen") { driver.view<View>("en_language")?.isShown == true }
        driver.click("en_language")
        driver.runUntil("language set at the bank") { client.get("lang").asString == "en" }
        // The language change returns to MainActivity on the More tab, which is waited for before
        // reading texts.
        driver.runUntil("back on the More tab") { activityIs("MainActivity") && driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
        // the bank's English texts (GET_ALL_TRANSLATE) on the More tab and the tabs' bar
        waitText("Version: ")
        // Exact strings, so every one of these labels must appear as a whole text.
        assertTrue(flow.texts().containsAll(listOf("Eng", "Home", "Payments", "Transfers", "More")))
        driver.click("main_navigation_payment")
        // the payments' history tab: its period ends today
        val tabs = { driver.view<com.google.android.material.tabs.TabLayout>("tabs") }
        // Waits for all three tabs before touching the one at index 2.
        driver.runUntil("the payments' tabs") { tabs()?.tabCount == 3 }
        driver.touch(tabs()!!.getTabAt(2)!!.view)
        waitText("Today")
    }

    @Test
    fun job93_newsListAndDetail() {
        moreTab()
        tap("more_bank_news_container")
        driver.runUntil("news") { activityIs("NewsActivity") }
        waitText("Новый тариф на переводы")
        driver.touch(firstShown("news_item_container"))
        driver.runUntil("news detail") { driver.topFragment()?.javaClass?.simpleName == "NewsDetailFragment" }
        waitText("Новый тариф на переводы")
    }

    @Test
    fun job94_offersListAndDetail() {
        // the home tab's banner, drawn with the offer's picture the bank serves, opens that offer
        flow.signedIn()
        // Found before its picture loads; the wait below is on the drawable being set.
        val banner = firstShown("offers_item_image") as android.widget.ImageView
        driver.runUntil("the banner's picture") { banner.drawable != null }
        // The touch goes to the image's parent.
        driver.touch(banner.parent as View)
        driver.runUntil("the banner's offer") { driver.topFragment()?.javaClass?.simpleName == "OffersDetailFragment" }
        waitText("Депозит 15%")
        driver.activity!!.onBackPressed()
        driver.runUntil("home tab") { activityIs("MainActivity") }
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
        tap("more_offers_container")
        driver.runUntil("offers") { activityIs("OffersActivity") }
        waitText("Депозит 15%")
        // the list shows all the client's offers
        waitText("Кредит до 5 млн")
        driver.touch(firstShown("offers_item_container"))
        driver.runUntil("offer detail") { driver.topFragment()?.javaClass?.simpleName == "OffersDetailFragment" }
        driver.runUntil("the offer's body") {
            // The detail's body is checked through the HTML last passed to loadDataWithBaseURL,
            // read from the WebView's shadow.
            shadowOf(driver.view<WebView>("offers_detail_info")!!).lastLoadDataWithBaseURL?.data?.contains("15% годовых") == true
        }
        // "More details" hands the offer's outside link to the browser chooser
        driver.click("offers_detail_info_more")
        // The last shared intent is a chooser; the link sits in the intent carried in its
        // EXTRA_INTENT.
        assertEquals("https://bank.example/deposit", driver.shared.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        // the close button leads back to the list
        driver.click("offers_detail_close_btn")
        driver.runUntil("offers list") { driver.topFragment()?.javaClass?.simpleName == "OffersFragment" }
    }

    @Test
    fun job95_bankContactsDialTheBank() {
        moreTab()
        tap("ib_contacts")
        driver.runUntil("contacts") { driver.view<View>("contacts_call_btn")?.isShown == true }
        driver.click("contacts_call_btn")
        // single() fails unless exactly one dial intent was recorded.
        val dial = driver.dialed.single()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString().startsWith("tel:"))
        // the site and the e-mail go to the host's chooser, the Instagram page to the host's browser
        val chosen = { driver.shared.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString() }
        tap("contacts_web")
        assertEquals("http://bank.example/", chosen())
        driver.click("contacts_email_container")
        // The e-mail address comes through with its @ encoded as %40.
        assertEquals("mailto:support%40bank.example", chosen())
        // Touched without settling, then the main looper is idled, so the started browser activity
        // can be read with nextStartedActivity.
        driver.touch(driver.view<View>("contacts_instagram")!!.findViewById(id("image_icon")), settle = false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://www.instagram.com/examplebank", shadowOf(driver.app).nextStartedActivity.data.toString())
    }

    @Test
    fun job96_logoutFromTheMoreTab() {
        moreTab()
        // The exact text "Log out" must be among the shown texts.
        assertTrue(flow.texts().contains("Log out"))
        driver.click("more_logout")
        driver.runUntil("confirmation popup") { activityIs("DefaultPopup") }
        // The popup's title is checked before it is confirmed.
        assertEquals("Log out of the app?", driver.text("popup_default_title"))
        confirmPopup()
        driver.runUntil("login screen") { activityIs("AuthActivity") }
    }
}
