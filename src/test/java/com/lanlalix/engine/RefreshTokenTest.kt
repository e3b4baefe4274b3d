/*
 * Runs the auth use cases through the app's generated Dagger factories against a stub auth server:
 * sending a code, validating it into a token and refreshing that token, then the errors from a
 * failing server and from an address with nothing listening. repository sets auth.base.url before
 * building the chain, and stop closes the server and clears the property after each test.
 */
package com.lanlalix.engine

import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.data.remote.OtpPayload
import com.lanlalix.engine.data.remote.RefreshTokenPayload
import com.lanlalix.engine.data.remote.ValidatePayload
import com.lanlalix.engine.di.AppModule_ProvideOspoonAuthApiFactory
import com.lanlalix.engine.di.AppModule_ProvideRefreshTokenUseCaseFactory
import com.lanlalix.engine.di.AppModule_ProvideTokenRepositoryFactory
import com.lanlalix.engine.di.AppModule_ProvidesSendOtpUseCaseFactory
import com.lanlalix.engine.di.AppModule_ProvidesValidateOtpUseCaseFactory
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The auth use cases as the app's Dagger factories join them.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {
    /**
     * A new server for each test; next reads the code and other lines the app's requests made it
     * log.
     */
    private val auth = StubServer("auth_server.py")

    @After
    fun stop() {
        auth.close()
        System.clearProperty("auth.base.url")
    }

    /**
     * Each call builds a new repository after setting the address, so a test can point it at more
     * than one server.
     */
    private fun repository(url: String) = run {
        System.setProperty("auth.base.url", url)
        AppModule_ProvideTokenRepositoryFactory.create(AppModule_ProvideOspoonAuthApiFactory.create())
    }

    @Test
    fun aStoredRefreshTokenGivesANewTokenOnce() = runBlocking {
        val repository = repository(auth.url)
        AppModule_ProvidesSendOtpUseCaseFactory.create(repository).get()(OtpPayload(OtpPayload.OtpReceiverType.email, "owner@shop.example")).last()
        // The code is taken from the server's line with this prefix and sent back as the user
        // would type it.
        val code = auth.next("code for owner@shop.example: ")
        val token = AppModule_ProvidesValidateOtpUseCaseFactory.create(repository).get()(ValidatePayload("owner@shop.example", code)).last().data!!

        val refresh = AppModule_ProvideRefreshTokenUseCaseFactory.create(repository).get()
        val payload = RefreshTokenPayload(token.merchantId, token.refreshToken)
        // The flow gives Loading, then Success with the new token: the same merchant id, a
        // different token.
        val results = refresh(payload).toList()
        assertTrue(results[0] is Resource.Loading)
        val renewed = (results[1] as Resource.Success).data!!
        assertEquals(token.merchantId, renewed.merchantId)
        assertNotEquals(token.token, renewed.token)

        // The server takes each refresh token once.
        assertTrue(refresh(payload).last() is Resource.Error)
    }

    @Test
    fun validationServerErrorsAndNoConnectionAreErrors() = runBlocking {
        // A failing server gives the internal error message; a URL with nothing listening gives
        // the no-connection message, and refresh then ends in an error too.
        val server = failingServer()
        try {
            val repository = repository(server.url)
            val validated = AppModule_ProvidesValidateOtpUseCaseFactory.create(repository).get()(ValidatePayload("owner@shop.example", "1")).last()
            assertEquals("Internal server error, please try again later", validated.message)
        } finally {
            server.stop(0)
        }
        val repository = repository(closedUrl())
        val validated = AppModule_ProvidesValidateOtpUseCaseFactory.create(repository).get()(ValidatePayload("owner@shop.example", "1")).last()
        assertEquals("No connection, please check your network", validated.message)
        assertTrue(AppModule_ProvideRefreshTokenUseCaseFactory.create(repository).get()(RefreshTokenPayload("m", "r")).last() is Resource.Error)
    }
}
