package kz.landavo.starbanking.auth_fast

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.auth_fast.domain.exceptions.InvalidUserCredentialsException
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders.UserPassCodeCredentialInteractorBuilder
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsLoginPasswordFactory
import kz.landavo.starbanking.auth_fast.domain.model.UserLoginPasswordCredentials
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialMemoryRepository
import kz.landavo.starbanking.stubs.keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 5/6: the pass code keeps the login and password, encrypted, for the pass-code login. */
@RunWith(RobolectricTestRunner::class)
class PassCodeCredentialsTest {

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private fun interactor() = UserPassCodeCredentialInteractorBuilder(RuntimeEnvironment.getApplication())
        .setUserCredentialRepository(UserCredentialMemoryRepository(null))
        .build(UserCredentialsLoginPasswordFactory())

    @Test
    fun savedCredentialsComeBackOnlyWithTheRightPassCode() {
        val interactor = interactor()
        assertFalse(interactor.isSavedCredentials().blockingGet())
        interactor.saveLoginAndPasswordInMemory(UserLoginPasswordCredentials("77011234567", "Secret#1")).blockingAwait()
        interactor.saveMemoryCredentials("1357").blockingAwait()
        assertTrue(interactor.isSavedCredentials().blockingGet())

        // a fresh interactor reads what the first one stored on the device
        val back = interactor().getUserCredentials("1357").blockingGet() as UserLoginPasswordCredentials
        assertEquals("77011234567", back.login)
        assertEquals("Secret#1", back.password)

        val wrong = interactor().getUserCredentials("2468").test().await()
        wrong.assertError(InvalidUserCredentialsException::class.java)
    }

    @Test
    fun removedCredentialsAreNoLongerSaved() {
        val interactor = interactor()
        interactor.saveLoginAndPasswordInMemory(UserLoginPasswordCredentials("77011234567", "Secret#1")).blockingAwait()
        interactor.saveMemoryCredentials("1357").blockingAwait()
        interactor.removeCredential().blockingAwait()
        assertFalse(interactor.isSavedCredentials().blockingGet())
        interactor().getUserCredentials("1357").test().await().assertError(InvalidUserCredentialsException::class.java)
    }
}
