/*
 * Configures an OkHttp client whose TLS trusts only three certificates bundled as raw resources,
 * not the system store. getSSLContext loads them into an in-memory key store, initialises the
 * shared TrustManagerFactory with it and builds a TLS 1.2 SSLContext. trustedClient then takes
 * that same factory's single X509TrustManager and pairs it with the context's socket factory,
 * which is wrapped on KitKat and older.
 */
package kz.landavo.starbanking.data.api.config

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kz.landavo.starbanking.data.R
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import timber.log.Timber

internal object SslConfig {


    /**
     * Returns the same builder for chaining. Exceptions are logged and leave the builder
     * unchanged, but the AssertionError from getSSLContext is an Error, so it escapes this catch.
     */
    fun OkHttpClient.Builder.trustedClient(context: Context): OkHttpClient.Builder {
        try {
            // Create an SSLContext that uses our TrustManager
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Must run before reading trustManagers, because it initialises the factory; an
            // uninitialised factory throws on access.
            val sslContext = getSSLContext(context, trustManagerFactory)

            // Use the socket factory with the trust manager for the bundled certificates
            val trustManagers = trustManagerFactory.trustManagers
            // OkHttp's sslSocketFactory(factory, trustManager) needs exactly one X509TrustManager,
            // so any other shape fails here.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
            val sslSocketFactory = enableTls12OnPreLollipop(sslContext.socketFactory)

            // Passing the trust manager together with the factory lets OkHttp check chains against
            // the same bundled certificates the context uses.
            sslSocketFactory(sslSocketFactory, trustManager)

        } catch (e: Exception) {
            Timber.e("Error while setting TLS 1.2 %s", Log.getStackTraceString(e))
        }

        return this
    }

    private fun enableTls12OnPreLollipop(sslSocketFactory: SSLSocketFactory): SSLSocketFactory {
        // Applies to API 19 and below only; newer devices get the factory unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            sslSocketFactory.let {
                return Tls12SocketFactory(it)
            }
        }
        return sslSocketFactory
    }


    private fun getSSLContext(context: Context, trustManagerFactory: TrustManagerFactory): SSLContext {
        try {
            val cf = CertificateFactory.getInstance("X.509")
            val dev = context.resources.openRawResource(R.raw.dev).use { devCerStream ->
                cf.generateCertificate(devCerStream)
            }
            val release = context.resources.openRawResource(R.raw.release).use { releaseCerStream ->
                cf.generateCertificate(releaseCerStream)
            }
            val releaseWild = context.resources.openRawResource(R.raw.wild).use { releaseWildCerStream ->
                cf.generateCertificate(releaseWildCerStream)
            }

            // Create a KeyStore containing our trusted CAs
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with null creates an empty store, which is required before entries can be
            // added.
            keyStore.load(null, null)
            // Each alias must be distinct, or a later entry would replace an earlier one.
            keyStore.setCertificateEntry("dev", dev)
            keyStore.setCertificateEntry("release", release)
            keyStore.setCertificateEntry("releaseWild", releaseWild)

            trustManagerFactory.init(keyStore)

            val sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
            // Null key managers means no client certificate is offered; null randomness uses the
            // default source.
            sslContext.init(null, trustManagerFactory.trustManagers, null)

            return sslContext
        } catch (e: GeneralSecurityException) {
            Timber.e("landavo.kz no TLS %s", Log.getStackTraceString(e))
            throw AssertionError()
        } catch (e: IOException) {
            e.printStackTrace()
            throw AssertionError()
        }

    }
}
