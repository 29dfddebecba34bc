package kz.landavo.starbanking.auth_fast

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import javax.crypto.Cipher
import kz.landavo.starbanking.auth_fast.domain.cipher.FingerprintKeystore
import kz.landavo.starbanking.auth_fast.domain.cipher.FingerprintSecurityCipher
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders.UserFingerprintCredentialInteractorBuilder
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsLoginPasswordFactory
import kz.landavo.starbanking.auth_fast.domain.model.UserLoginPasswordCredentials
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialMemoryRepository
import kz.landavo.starbanking.stubs.keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 7/8: credentials saved for fingerprint login come back through the key store's decrypting cipher. */
@RunWith(RobolectricTestRunner::class)
class FingerprintCredentialsTest {

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @Test
    fun savedCredentialsDecryptWithTheUnlockedCipher() {
        val app = RuntimeEnvironment.getApplication()
        val securityKey = FingerprintSecurityCipher(FingerprintKeystore(app), "FINGERPRINT_TEST_KEY")
        val interactor = UserFingerprintCredentialInteractorBuilder(app)
            .setUserCredentialRepository(UserCredentialMemoryRepository(null))
            .setSecurityKey(securityKey)
            .build(UserCredentialsLoginPasswordFactory())
        interactor.saveLoginAndPasswordInMemory(UserLoginPasswordCredentials("77011234567", "Secret#1")).blockingAwait()
        interactor.saveMemoryCredentials().blockingAwait()

        // the cipher that the fingerprint prompt unlocks
        val back = interactor.getUserCredentials(securityKey.createCipher(Cipher.DECRYPT_MODE)).blockingGet()
            as UserLoginPasswordCredentials
        assertEquals("77011234567", back.login)
        assertEquals("Secret#1", back.password)
    }
}
