/*
 * Parses Resp<String> replies with the API Gson, which the module builds on top of its bold Gson,
 * and checks how the deserializer sorts them. A plain successful reply returns normally. A timeout
 * flag of "Y" or a code of "2" throws SessionOutException. A failure flag, or a code such as "17",
 * throws ApiException.
 */
package kz.landavo.starbanking.data.api

import com.google.gson.reflect.TypeToken
import kz.landavo.starbanking.common.ApiException
import kz.landavo.starbanking.data.di.GsonModule
import kz.landavo.starbanking.data.exceptions.SessionOutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RespDeserializerTest {
    private val gson = GsonModule().run { provideApiGson(provideBoldGson()) }
    /**
     * The anonymous TypeToken subclass keeps the String type argument, which a plain class literal
     * would lose.
     */
    private val type = object : TypeToken<Resp<String>>() {}.type

    private fun parse(json: String): Resp<String> = gson.fromJson(json, type)

    @Test
    fun successfulReplyKeepsItsReason() {
        assertEquals("ok", parse("""{"success":true,"reason":"ok","code":"0"}""").reason)
    }

    @Test
    fun timeoutOrCodeTwoEndsTheSessionEvenWhenMarkedSuccessful() {
        assertThrows(SessionOutException::class.java) { parse("""{"success":true,"timeout":"Y"}""") }
        assertThrows(SessionOutException::class.java) { parse("""{"success":false,"code":"2"}""") }
    }

    @Test
    fun failedReplyOrErrorCodeBecomesApiException() {
        val failed = assertThrows(ApiException::class.java) { parse("""{"success":false,"reason":"no money"}""") }
        assertEquals("no money", failed.message)
        // "success":true does not save a reply that carries an error code; the exception keeps
        // that code.
        val coded = assertThrows(ApiException::class.java) { parse("""{"success":true,"code":"17","reason":"limit"}""") }
        assertEquals("17", coded.code)
    }
}
