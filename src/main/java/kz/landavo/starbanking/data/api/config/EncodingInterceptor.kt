/*
 * OkHttp interceptor that sets a lang cookie and rewrites the request body as a cp1251-encoded
 * form. Kazakh letters in body parameters are substituted before encoding. Non-GET requests get
 * the new form body, while GET requests are rebuilt without a body.
 */
package kz.landavo.starbanking.data.api.config

import android.net.Uri
import java.io.IOException
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URLEncoder
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Ставит куки языка и параметры в тело запроса
 */
class EncodingInterceptor(
    val baseUrl: String,
    val apiUrl: String,
    val cookieManager: CookieManager,
    val langProvider: () -> String,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //Куки языка
        val cookieStore: CookieStore = cookieManager.getCookieStore()
        // Set on every request, so the cookie reads the current language each time.
        val cookie = HttpCookie("lang", langProvider.invoke())
        cookie.setDomain(".m10.bank.example")
        cookie.setPath("/")
        cookieStore.add(URI.create(baseUrl), cookie)


        //Параметры в body
        val bodyString = bodyToString(request.body)

        // Prefixing apiUrl and ? lets Uri parse the form body as a query string. An empty body
        // yields no parameters.
        val parsedMap = Uri.parse("$apiUrl?$bodyString")

        var formBodyBuilder = FormBody.Builder()
        // Names are unique and getQueryParameter returns the first value, so a repeated key keeps
        // only its first value.
        for (key in parsedMap.getQueryParameterNames()) {
            parsedMap.getQueryParameter(key)?.let {
                val convertedValue = convertKZtoUTFString(it)
                // addEncoded stops FormBody from re-encoding the value, which is already
                // percent-encoded in cp1251.
                formBodyBuilder.addEncoded(
                    key,
                    URLEncoder.encode(
                        convertKZtoUTFString(convertedValue),
                        "cp1251"
                    )
                )
            }
        }

        return chain.proceed(
            if (request.method == "GET") request.newBuilder().get().build()
            else request.newBuilder()
                .post(formBodyBuilder.build())
                .build()
        )
    }

    /**
     * Replaces each Kazakh-specific letter, lower and upper case, with a fixed substitute. Null
     * passes through unchanged.
     */
    private fun convertKZtoUTFString(toConvert: String?): String? {
        if (toConvert == null) return null

        return toConvert
            .replace("ә".toRegex(), "\u0458")
            .replace("ң".toRegex(), "\u0455")
            .replace("ұ".toRegex(), "\u045E")
            .replace("қ".toRegex(), "\u045C")
            .replace("ғ".toRegex(), "\u0454")
            .replace("ү".toRegex(), "\u0457")
            .replace("ө".toRegex(), "\u0491")
            .replace("һ".toRegex(), "\u045B")
            .replace("Ә".toRegex(), "\u0408")
            .replace("Ң".toRegex(), "\u0405")
            .replace("Ғ".toRegex(), "\u0404")
            .replace("Ү".toRegex(), "\u0407")
            .replace("Ұ".toRegex(), "\u040E")
            .replace("Қ".toRegex(), "\u040C")
            .replace("Ө".toRegex(), "\u0490")
            .replace("Һ".toRegex(), "\u040B")
    }

    private fun bodyToString(request: RequestBody?): String {
        var result = "did not work"
        return try {
            val buffer = Buffer()
            // A missing body gives an empty string. An IOException while writing gives the
            // fallback text instead.
            if (request == null) return ""
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            result
        }
    }
}
