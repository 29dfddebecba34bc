/*
 * Sends one form POST through EncodingInterceptor and checks the result. A second interceptor
 * records the rewritten request and answers 200 with "{}", so no network is reached. The test then
 * checks the body's escaped bytes, the method and the language cookie the interceptor stored. The
 * last constructor argument is a lambda that returns "kz" as the language.
 */
package kz.landavo.starbanking.data.api

import java.net.CookieManager
import java.net.URI
import kz.landavo.starbanking.data.api.config.EncodingInterceptor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncodingInterceptorTest {

    @Test
    fun formValuesAreSentInCp1251WithKazakhLettersSwappedAndTheLanguageCookieStored() {
        val cookieManager = CookieManager()
        var sent: Request? = null
        // Interceptors run in the order they are added, so the recorder sees the request only
        // after EncodingInterceptor has rewritten it.
        val client = OkHttpClient.Builder()
            .addInterceptor(EncodingInterceptor("https://m.bank.example/", "https://m.bank.example/mb/", cookieManager) { "kz" })
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody(null)).build()
            }
            .build()
        val form = FormBody.Builder().add("ACTION", "SIGN").add("NAME", "Қазақ өнім").build()

        client.newCall(Request.Builder().url("https://m.bank.example/mb/!pkg_w_mb_main.operation").post(form).build())
            .execute().close()

        // The body is read as UTF-8 only to get its percent-escaped text; the escapes themselves
        // carry the cp1251 bytes.
        val body = Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8()
        // Қ→Ќ (0x8D), қ→ќ (0x9D), ө→ґ (0xB4); the other letters are plain cp1251, the space a '+'.
        assertEquals("ACTION=SIGN&NAME=%8D%E0%E7%E0%9D+%B4%ED%B3%EC", body)
        assertEquals("POST", sent!!.method)
        // The cookie is looked up under the first URL passed to the interceptor, not under the API
        // path the request went to.
        val cookies = cookieManager.cookieStore.get(URI.create("https://m.bank.example/"))
        assertTrue(cookies.any { it.name == "lang" && it.value == "kz" })
    }
}
