/*
 * Starts the Wasabi stub on a free loopback port and checks that WasabiService asks for this
 * device's payment assignment, using a fixed ANDROID_ID written into Robolectric's secure
 * settings.
 */
package com.prirevik.fd.api

import android.provider.Settings
import com.prirevik.fd.bean.PaymentTestInfo
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import wasabi.WasabiServer

@RunWith(RobolectricTestRunner::class)
class WasabiServiceTest {
    @Test
    fun paymentABTestOfThisDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val payment = WasabiServer.Experiment("payment", mapOf("A" to 50.0, "B" to 50.0))
        // Port 0 lets the system pick one; the experiment is registered under application symevik
        // and page symevik_app_android.
        val server = WasabiServer(0, mapOf("symevik/symevik_app_android" to listOf(payment))).start()
        try {
            val service = WasabiApi.create("http://127.0.0.1:${server.port}/")
            // CRC32 of "payment:a1b2c3d4" falls at 50.84 of 100: bucket B.
            val expected = PaymentTestInfo(listOf(PaymentTestInfo.Assignment("payment", "B")))
            assertEquals(expected, service.getWasabiPaymentABTest().blockingFirst())
            // A second call must return the same bucket, which the stub keeps per user.
            assertEquals(expected, service.getWasabiPaymentABTest().blockingFirst())
            // A call with "other" must give an empty assignment list, which equals the default
            // PaymentTestInfo.
            assertEquals(PaymentTestInfo(), service.getWasabiPaymentABTest("other").blockingFirst())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop()
        }
    }
}
