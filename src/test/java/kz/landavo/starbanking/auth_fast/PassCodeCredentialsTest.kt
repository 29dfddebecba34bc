/*
 * Checks that removing the pass-code credential leaves nothing that the same code can open later.
 * A login and password are kept in memory and then saved under the pass code "1357". The
 * credential is removed, and a second interactor is asked for the credentials. setUp swaps
 * RxAndroid's main-thread scheduler for the trampoline, so work the interactor puts on that
 * scheduler runs on the test thread while the test blocks on it.
 */
package kz.landavo.starbanking.auth_fast

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.auth_fast.domain.exceptions.InvalidUserCredentialsException
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders.UserPassCodeCredentialInteractorBuilder
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsLoginPasswordFactory
import kz.landavo.starbanking.auth_fast.domain.model.UserLoginPasswordCredentials
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialMemoryRepository
import kz.landavo.starbanking.stubs.keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 5/6: a pass code removed (the fifth wrong code, a password login) no longer opens the login and password it kept;
 * the job tests do not reach this.
 */
@RunWith(RobolectricTestRunner::class)
class PassCodeCredentialsTest {

    @Before
    fun setUp() {
        // Runs before any interactor is built, so that an AndroidKeyStore provider exists under
        // Robolectric when the credential code looks for one.
        AndroidKeyStoreProvider.install()
        // Both handlers are replaced. The init handler covers a main-thread scheduler first
        // requested during class setup, and the runtime handler covers each later request.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Each call builds a fresh interactor over its own new memory repository, so a second instance
     * shares no in-memory state with the first.
     */
    private fun interactor() = UserPassCodeCredentialInteractorBuilder(RuntimeEnvironment.getApplication())
        .setUserCredentialRepository(UserCredentialMemoryRepository(null))
        .build(UserCredentialsLoginPasswordFactory())

    @Test
    fun removedCredentialsAreNoLongerSaved() {
        val interactor = interactor()
        interactor.saveLoginAndPasswordInMemory(UserLoginPasswordCredentials("77011234567", "Secret#1")).blockingAwait()
        interactor.saveMemoryCredentials("1357").blockingAwait()
        // The order matters: login and password are kept first, then sealed under the code, then
        // removed.
        interactor.removeCredential().blockingAwait()
        assertFalse(interactor.isSavedCredentials().blockingGet())
        // A second interactor asked with the same code must fail with
        // InvalidUserCredentialsException; await() lets the Single finish before the error is
        // checked.
        interactor().getUserCredentials("1357").test().await().assertError(InvalidUserCredentialsException::class.java)
    }
}
