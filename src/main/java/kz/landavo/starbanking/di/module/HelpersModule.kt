/*
 * Wires storage and error handling. It builds one DaoHelper from a persistent Room database, an
 * in-memory Room database, an encrypted preference store and the remote-config DAO, and a
 * SaveEntityHelper on top of that DaoHelper. RemoteConfigProvider comes in through the
 * constructor, so the component creator must pass it. The keystore and cipher chain inside
 * provideDaoHelper is built locally rather than bound, so nothing else in the graph can inject it.
 */
package kz.landavo.starbanking.di.module

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.starbanking.cipher.CipherPreferenceRepository
import kz.landavo.starbanking.cipher.SecurityCipher
import kz.landavo.starbanking.cipher.SecurityPreferenceRepository
import kz.landavo.starbanking.cipher.SymmetricKeystoreManager
import kz.landavo.starbanking.cipher.AsymmetricKeystoreManager
import kz.landavo.starbanking.cipher.ciphers.AesSecurityCipher
import kz.landavo.starbanking.cipher.keystores.AesKeystore
import kz.landavo.starbanking.cipher.keystores.RsaKeystore
import kz.landavo.starbanking.cipher.transformers.BytesTransformerFactory
import kz.landavo.starbanking.cipher.transformers.BytesTransformerFactoryImpl
import kz.landavo.starbanking.data.dao.RemoteConfigDao
import kz.landavo.starbanking.data.dao.RemoteConfigDaoImpl
import kz.landavo.starbanking.data.mapper.PaymentsMapper
import kz.landavo.starbanking.repository.database.DatabaseHelper
import kz.landavo.starbanking.repository.database.MemoryDatabaseHelper
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.DaoHelperImpl
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.helpers.impl.SaveEntityHelperImpl
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.GeneralErrorHandlerHelper
import kz.landavo.startbanking.core.RemoteConfigProvider

@Module
class HelpersModule constructor(
    private val remoteConfigProvider: RemoteConfigProvider
) {

    companion object {
        const val AES_RSA_SECURITY_PREFERENCE_KEYSTORE_ALIAS =
            "AES_RSA_SECURITY_PREFERENCE_KEYSTORE_ALIAS"
    }

    @Provides
    @Singleton
    fun provideDaoHelper(
        context: Context,
        remoteConfigDao: RemoteConfigDao
    ): DaoHelper {
        // File-backed database; if the schema version changes without a migration,
        // fallbackToDestructiveMigration drops and recreates the tables, losing their rows.
        val mainDb = Room.databaseBuilder(
            context,
            DatabaseHelper::class.java,
            "bcc_db"
        )
            .fallbackToDestructiveMigration()
            .build()

        // The in-memory database keeps data only while this instance lives, so its contents are
        // gone after a process restart.
        val memoryDb = Room.inMemoryDatabaseBuilder(
            context,
            MemoryDatabaseHelper::class.java
        )
            .fallbackToDestructiveMigration()
            .build()

        // Constructor order is forced: the RSA manager must exist before the AES keystore that
        // takes it, and the AES keystore before the cipher.
        val asymmetricKeystoreManager: AsymmetricKeystoreManager = RsaKeystore(context)
        val symmetricKeystoreManager: SymmetricKeystoreManager = AesKeystore(context, asymmetricKeystoreManager)
        // The companion alias constant goes to the cipher together with the AES keystore.
        val securityCipher: SecurityCipher = AesSecurityCipher(
            symmetricKeystoreManager,
            AES_RSA_SECURITY_PREFERENCE_KEYSTORE_ALIAS
        )
        val bytesTransformerFactory: BytesTransformerFactory = BytesTransformerFactoryImpl()

        // This encrypted store reaches only DaoHelperImpl; FastAuthModule's
        // CipherPreferenceRepository binding is a different SimpleImpl instance.
        val preferenceAesRep: CipherPreferenceRepository = SecurityPreferenceRepository(
            context,
            securityCipher,
            bytesTransformerFactory
        )

        return DaoHelperImpl(
            mainDb, memoryDb, preferenceAesRep, remoteConfigDao
        )
    }

    /**
     * Receives the singleton DaoHelper above and the PaymentsMapper bound in DvoMapperModule.
     */
    @Provides
    @Singleton
    fun provideSaveEntityHelper(
        daoHelper: DaoHelper,
        paymentsMapper: PaymentsMapper
    ): SaveEntityHelper = SaveEntityHelperImpl(daoHelper, paymentsMapper)

    @Singleton
    @Provides
    fun provideErrorHandlerHelper(): ErrorHandlerHelper = GeneralErrorHandlerHelper()

    /**
     * Wraps the provider given to the module constructor; provideDaoHelper receives this DAO
     * through Dagger, not by calling this method directly.
     */
    @Singleton
    @Provides
    fun provideRemoteConfigDao(): RemoteConfigDao = RemoteConfigDaoImpl(
        remoteConfigProvider
    )
}
