package kz.landavo.starbanking.start

import java.io.File
import kz.landavo.starbanking.start.host.ShadowFirebaseCrashlytics
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start runner (not a test: surefire's default includes leave it out):
 *
 *     mvn -B -q test -Dtest=StartRun [-Dstart.login=7011234567 -Dstart.password=Star1234] [-Dstart.screens=target/screens]
 *
 * Starts the bank's server stand-in on 127.0.0.1, then the app under Robolectric from its manifest
 * (App, then the launcher activity), prints each screen that comes up and draws it to a PNG in the
 * screens folder. With a login and password (the stand-in's seed: stubs/bank/bank-seed.json) it logs
 * in, passes the new-device SMS step with the code the stand-in sent, and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartRun {

    private lateinit var server: BankServer
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        server = StartFlow.startServer()
        println("bank stand-in: ${System.getProperty(StartFlow.SERVER_PROPERTY)}")
        val shots = File(System.getProperty("start.screens", "target/screens"))
        shots.deleteRecursively()
        driver = AppDriver(shots)
        println("screens drawn to: ${shots.absolutePath}")
    }

    @After
    fun tearDown() {
        ShadowFirebaseCrashlytics.reports().forEach { println("crash report: $it") }
        driver.close()
        server.stop()
    }

    @Test
    fun run() {
        val flow = StartFlow(driver, server)
        flow.toLogin()
        val login = System.getProperty("start.login").orEmpty()
        val password = System.getProperty("start.password").orEmpty()
        if (login.isEmpty()) {
            println("no -Dstart.login given: stopping at the login screen")
            return
        }
        flow.signIn(login, password)
        flow.passSmsStep()
        flow.toMain()
        driver.run(3_000)
        driver.snap()
        println("main screen texts: " + flow.texts().joinToString(" | "))
        println("screens shown: " + driver.screensShown.joinToString(" -> "))
    }
}
