package kz.landavo.starbanking.auth_fast

import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders.UserPassCodeCredentialInteractorBuilder
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsLoginPasswordFactory
import kz.landavo.starbanking.auth_fast.domain.model.UserLoginPasswordCredentials
import kz.landavo.starbanking.auth_fast.domain.repository.impl.LocalAuthRepositoryImpl
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialMemoryRepository
import kz.landavo.starbanking.auth_fast.ui.passcode.BasePassCodePresenterImpl
import kz.landavo.starbanking.auth_fast.ui.passcode.BasePassCodeView
import kz.landavo.starbanking.cipher.CipherPreferenceRepository
import kz.landavo.starbanking.stubs.keystore.AndroidKeyStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 5/6: the pass-code keypad rules that PassCodeViewModel drives (set twice, check with at most
 * five wrong codes, after which the stored code is dropped).
 */
@RunWith(RobolectricTestRunner::class)
class PassCodeAttemptLimitTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val localAuth by lazy { LocalAuthRepositoryImpl(app, CipherPreferenceRepository.SimpleImpl(app)) }
    private lateinit var interactor: UserPassCodeCredentialInteractor

    private var closedWith: Int? = null
    private val logins = mutableListOf<String>()
    private val refusals = mutableListOf<String?>()
    private val setModes = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        interactor = UserPassCodeCredentialInteractorBuilder(app)
            .setUserCredentialRepository(UserCredentialMemoryRepository(null))
            .setLocalAuthRepository(localAuth)
            .build(UserCredentialsLoginPasswordFactory())
        interactor.saveLoginAndPasswordInMemory(UserLoginPasswordCredentials("77011234567", "Star1234")).blockingAwait()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun presenter(mode: Int) = BasePassCodePresenterImpl(mode, interactor, localAuth,
        object : BasePassCodePresenterImpl.PassCodeCallback<BasePassCodeView> {
            override fun getViewState(): BasePassCodeView = view
            override fun setupSetPasswordMode(withError: Boolean) { setModes += withError }
            override fun setupSetPasswordRepeatMode(withError: Boolean) {}
            override fun setupCheckPasswordMode(withError: Boolean) {}
            override fun showPasscodeNotMatchMessage(message: String?) { refusals += message }
            override fun login(userCredentialModel: UserCredentialModel, passCode: String): Completable =
                Completable.fromAction { logins += (userCredentialModel as UserLoginPasswordCredentials).login }
            override fun handleError(throwable: Throwable) {}
        })

    private val view = object : BasePassCodeView {
        override fun showKeyboardCancelText(text: String?, iconId: Int?) {}
        override fun showKeyboardEnterText(text: String?, iconId: Int?) {}
        override fun showProgress(progress: Boolean) {}
        override fun showTitle(title: String?) {}
        override fun showSubTitle(withError: Boolean, message: String?, color: Int) {}
        override fun showSuccessInstallPassCode(showAnimated: Boolean) {}
        override fun checkDots(count: Int) {}
        override fun buildDots(success: Int) {}
        override fun closeView(resultCode: Int) { closedWith = resultCode }
    }

    private fun BasePassCodePresenterImpl<*>.type(code: String) = code.forEach { onAddSymbol(it.toString()) }

    private fun savePassCode(code: String) = interactor.saveMemoryCredentials(code).blockingAwait()

    @Test
    fun theFifthWrongCodeClosesTheScreenAndDropsTheStoredCode() {
        savePassCode("1357")
        val presenter = presenter(BasePassCodePresenterImpl.MODE_CHECK_PASS)
        repeat(4) { presenter.type("0000") }
        assertNull(closedWith)
        assertEquals(4, refusals.size)
        assertEquals(4, localAuth.pinAttempts.blockingGet())

        presenter.type("0000")
        assertEquals(BasePassCodePresenterImpl.ATTEMPTS_OVER_ERROR, closedWith)
        assertFalse(interactor.isSavedCredentials.blockingGet())
        assertTrue(logins.isEmpty())
    }

    @Test
    fun theRightCodeLogsInWithTheStoredLoginAndResetsTheCount() {
        savePassCode("1357")
        val presenter = presenter(BasePassCodePresenterImpl.MODE_CHECK_PASS)
        presenter.type("0000")
        presenter.type("1357")
        assertEquals(listOf("77011234567"), logins)
        assertEquals(0, localAuth.pinAttempts.blockingGet())
        assertNull(closedWith)
    }

    @Test
    fun aNewCodeIsKeptOnlyWhenTypedTheSameTwice() {
        val presenter = presenter(BasePassCodePresenterImpl.MODE_SET_PASS)
        presenter.type("1111")
        presenter.type("2222")
        assertEquals(listOf(false, true), setModes)
        assertFalse(interactor.isSavedCredentials.blockingGet())

        presenter.type("1357")
        presenter.type("1357")
        assertEquals(-1, closedWith)
        assertTrue(interactor.isSavedCredentials.blockingGet())
    }
}
