package kz.landavo.starbanking.jobs.auth

import android.widget.EditText
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 3: a client whose password is temporary (as recovery leaves it) is sent from the SMS step to
 * the password change, which starts from the password just typed; CHANGE_PWD sets the new one.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeTemporaryPasswordTest : AppTest() {

    private fun typeInto(idName: String, text: String) {
        val field = driver.view<android.view.View>(idName)!!.findViewById<EditText>(R.id.starbanking_edittext_text)
        driver.touch(field)
        field.setText(text)
        driver.run(100)
    }

    @Test
    fun aTemporaryPasswordIsChangedRightAfterTheLogin() {
        val client = server.bank().client("7011234567")
        client.data.addProperty("tempPassword", true)
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        driver.runUntil("the password change") { driver.topFragment()?.javaClass?.simpleName == "ChangePasswordFragment" }
        typeInto("et_new_pass", "Moon5678")
        typeInto("et_repeat_pass", "Moon5678")
        driver.click("change_password")
        driver.runUntil("the bank's new password") { client.data.get("password").asString == "Moon5678" }
        flow.toMain()
    }
}
