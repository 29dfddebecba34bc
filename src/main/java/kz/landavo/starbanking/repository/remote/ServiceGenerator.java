/*
 * Builds Retrofit service proxies over OkHttp clients for two kinds of endpoints. createService
 * gives each client a cookie jar on the shared CookieManager, 60-second timeouts, an override
 * interceptor, a logger and, by default, EncodingInterceptor, which stores a language cookie and
 * rewrites the body as a cp1251 form. createP2pService builds a client without cookies that runs
 * the P2pInterceptor instead. Both use the injected Gson and RxJava 2 call adapters, while the
 * static trustedClient limits TLS trust to three bundled certificates.
 */
package kz.landavo.starbanking.repository.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.data.api.config.Tls12SocketFactory;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ServiceGenerator {

	private static final int TIMEOUT_CONNECT = 60;
	private static final int TIMEOUT_READ = 60;
	private final P2pInterceptor p2pInterceptor;
	private final Gson mGson;
	private final LocalRepository mLocalRepository;
	private OkHttpClient.Builder mOkHttpBuilder;
	/**
	 * One manager per generator, shared by every client from createService, so a cookie stored by
	 * one service, including the lang cookie, is sent by all of them.
	 */
	private CookieManager cookieManager;
	private Context context;

	@Inject
	public ServiceGenerator(Gson gson, LocalRepository localRepository, P2pInterceptor p2pInterceptor, Context context) {
		cookieManager = new CookieManager();
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		this.p2pInterceptor = p2pInterceptor;
		mGson = gson;
		mLocalRepository = localRepository;
		this.context = context;
	}

	/**
	 * Applies sixteen single-character substitutions in a fixed order; each pattern is one literal
	 * character, so replaceAll acts as a plain replace, and characters outside the table pass
	 * through.
	 */
	public static String convertKZtoUTFString(String string) {
		string = string.replaceAll("\u04d9", "\u0458");
		string = string.replaceAll("\u04a3", "\u0455");
		string = string.replaceAll("\u04b1", "\u045e");
		string = string.replaceAll("\u049b", "\u045c");
		string = string.replaceAll("\u0493", "\u0454");
		string = string.replaceAll("\u04af", "\u0457");
		string = string.replaceAll("\u04e9", "\u0491");
		string = string.replaceAll("\u04bb", "\u045b");
		string = string.replaceAll("\u04d8", "\u0408");
		string = string.replaceAll("\u04a2", "\u0405");
		string = string.replaceAll("\u0492", "\u0404");
		string = string.replaceAll("\u04ae", "\u0407");
		string = string.replaceAll("\u04b0", "\u040e");
		string = string.replaceAll("\u049a", "\u040c");
		string = string.replaceAll("\u04e8", "\u0490");
		string = string.replaceAll("\u04ba", "\u040b");
		return string;
	}

	/**
	 * Writes the body into an Okio buffer and reads it back as UTF-8; a null body gives an empty
	 * string and an IOException gives the fixed text below instead of throwing.
	 */
	public static String bodyToString(final RequestBody body) {
		try {
			final Buffer buffer = new Buffer();
			if (body != null)
				body.writeTo(buffer);
			else
				return "";
			return buffer.readUtf8();
		} catch (final IOException e) {
			return "did not work";
		}
	}

	/**
	 * Installs an SSL socket factory backed only by the bundled certificates. Any Exception is
	 * logged and the builder comes back unchanged, so callers cannot assume the TLS settings were
	 * applied.
	 */
	public static OkHttpClient.Builder trustedClient(Context context, OkHttpClient.Builder client) {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			SSLContext sslContext = getSSLContext(context, trustManagerFactory);

			final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
			// getSSLContext has already initialised the factory with the custom key store;
			// OkHttp's sslSocketFactory overload needs this single X509 manager passed explicitly.
			if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
				throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
			}
			X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

			client.sslSocketFactory(enableTls12OnPreLollipop(sslContext.getSocketFactory()), trustManager);
		} catch (Exception e) {
			Timber.e("Error while setting TLS 1.2 %s", Log.getStackTraceString(e));
		}

		return client;
	}

	private static SSLSocketFactory enableTls12OnPreLollipop(SSLSocketFactory factory) {
		if (Build.VERSION.SDK_INT <= 19) {
			return (new Tls12SocketFactory(factory));
		}

		return factory;
	}

	/**
	 * Loads three certificates from raw resources into an empty in-memory key store, initialises
	 * the caller's factory with it and returns a TLS 1.2 context. trustedClient reads that factory
	 * afterwards, so this must run first.
	 */
	private static SSLContext getSSLContext(Context context, TrustManagerFactory trustManagerFactory) {
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			Certificate certificateDev;
			Certificate certificateRelease;
			Certificate certificateReleaseWild;
			try (InputStream inputDev = context.getResources().openRawResource(R.raw.dev);
				 InputStream inputRelease = context.getResources().openRawResource(R.raw.release);
				 InputStream inputReleaseWild = context.getResources().openRawResource(R.raw.wild)) {
				certificateDev = certificateFactory.generateCertificate(inputDev);
				certificateRelease = certificateFactory.generateCertificate(inputRelease);
				certificateReleaseWild = certificateFactory.generateCertificate(inputReleaseWild);
			}

			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, null);
			keyStore.setCertificateEntry("dev", certificateDev);
			keyStore.setCertificateEntry("release", certificateRelease);
			keyStore.setCertificateEntry("releaseWild", certificateReleaseWild);

			trustManagerFactory.init(keyStore);

			SSLContext sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName());
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
			return sslContext;
		} catch (GeneralSecurityException se) {
			Timber.e("bank.example no TLS %s", Log.getStackTraceString(se));
			// AssertionError is an Error rather than an Exception, so it passes through the catch
			// in trustedClient.
			throw new AssertionError();
		} catch (IOException e) {
			e.printStackTrace();
			throw new AssertionError();
		}
	}

	public <S> S createService(Class<S> serviceClass, String baseUrl, boolean encodeRequestBody) {
		mOkHttpBuilder = new OkHttpClient.Builder()
			.cookieJar(new JavaNetCookieJar(cookieManager))
			.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
			.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
		// Interceptors run in insertion order, so the logger sees the body before
		// EncodingInterceptor rewrites it; at its default level the logger records nothing.
		mOkHttpBuilder.interceptors().add(new ServerOverrideInterceptor());
		mOkHttpBuilder.interceptors().add(getLogger());
		if (encodeRequestBody) {
			mOkHttpBuilder.interceptors().add(new EncodingInterceptor());
		}

		Retrofit retrofit =
			new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(mOkHttpBuilder.build())
				.addConverterFactory(GsonConverterFactory.create(mGson))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();

		return retrofit.create(serviceClass);
	}

	public <S> S createService(Class<S> serviceClass, String baseUrl) {
		return createService(serviceClass, baseUrl, true);
	}

	public <S> S createP2pService(Class<S> serviceClass, String baseUrl) {
		// Unlike createService, this client has no cookie jar and always adds p2pInterceptor
		// between the override interceptor and the logger.
		mOkHttpBuilder = new OkHttpClient.Builder()
			.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
			.addInterceptor(new ServerOverrideInterceptor())
			.addInterceptor(p2pInterceptor)
			.addInterceptor(getLogger())
			.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);

		Retrofit retrofit =
			new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(mOkHttpBuilder.build())
				.addConverterFactory(GsonConverterFactory.create(mGson))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();

		return retrofit.create(serviceClass);
	}

	private HttpLoggingInterceptor getLogger() {
		return new HttpLoggingInterceptor();
	}

	public CookieManager getCookieManager() {
		return cookieManager;
	}

	/**
	 * Replaces every outgoing request with a POST whose form body rebuilds the old body's
	 * parameters. For each parameter name, Uri decodes the first value, convertKZtoUTFString
	 * substitutes characters, and the result is percent-encoded in cp1251. addEncoded keeps OkHttp
	 * from encoding it again. For example, a body of a=1&b=2 becomes a form with a and b, and a
	 * repeated key keeps only its first value.
	 */
	public class EncodingInterceptor implements Interceptor {

		@Override
		public okhttp3.Response intercept(Chain chain) throws IOException {
			okhttp3.Request request = chain.request();
			CookieStore cookieStore = cookieManager.getCookieStore();
			// The language cookie is rebuilt from LocalRepository on every request, so a language
			// change reaches the next call.
			HttpCookie cookie = new HttpCookie("lang", mLocalRepository.getCurrentLanguageKey());
			cookie.setDomain(".m10.bank.example");
			cookie.setPath("/");
			String urlAdress = "https://m.bank.example/";
			cookieStore.add(URI.create(urlAdress), cookie);
			String query = ServiceGenerator.bodyToString(request.body());
			// The base address serves only to let Uri split and decode the body's parameters; the
			// request keeps its own URL.
			Uri uri = Uri.parse("https://m.bank.example/mb/" + "?" + query);
			FormBody.Builder formBodyBuilder = new FormBody.Builder();
			for (String key : uri.getQueryParameterNames()) {
				String value = uri.getQueryParameter(key);
				if (value != null) {
					value = ServiceGenerator.convertKZtoUTFString(ServiceGenerator.convertKZtoUTFString(value));
					formBodyBuilder.addEncoded(key, URLEncoder.encode(value, "cp1251"));
				}
			}
			okhttp3.Request encodedRequest = request.newBuilder().post(formBodyBuilder.build()).build();
			return chain.proceed(encodedRequest);
		}
	}
}
