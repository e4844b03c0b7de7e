/*
 * Calls NetworkingService directly against the stub loyalty server and SMS gateway. The shared
 * helpers start both stubs and publish their URLs as system properties. The tests cover issuing a
 * card, finding it, updating its preferences and sending an SMS.
 */
package com.weltavan.parfum.Services

import com.weltavan.parfum.loyaltyServer
import com.weltavan.parfum.smsGateway
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkingServiceTest {

    @Test
    fun cardIsIssuedFoundAndUpdated() = loyaltyServer().use {
        // The issued card must equal a later lookup by phone, so issuing and fetching agree.
        val issued = NetworkingService.createClientCard("375291234567", "Анна Иванова", "1990-03-05T00:00:00")!!
        assertEquals("Анна Иванова", issued.clientName)
        assertEquals(issued, NetworkingService.fetchClientCardData("375291234567"))

        // The update returns true on success and leaves the barcode unchanged.
        assertTrue(NetworkingService.updatePushsAndSms("375291234567", receiveSMS = true, receivePush = true))
        val updated = NetworkingService.fetchClientCardData("375291234567")!!
        assertTrue(updated.receiveSMS && updated.receivePush)
        assertEquals(issued.Barcode, updated.Barcode)
    }

    @Test
    fun unknownCardAndWrongPasswordGiveNothing() = loyaltyServer().use {
        NetworkingService.createClientCard("375291234567", "Анна", "1990-03-05T00:00:00")
        assertNull(NetworkingService.fetchClientCardData("375290000000"))
        assertFalse(NetworkingService.updatePushsAndSms("375290000000", receiveSMS = true, receivePush = true))
        // A wrong password gives null and false, just as an unknown phone does.
        assertNull(NetworkingService.fetchClientCardData("375291234567", password = "wrong"))
        assertFalse(NetworkingService.updatePushsAndSms("375291234567", password = "wrong", receiveSMS = true, receivePush = true))
    }

    @Test
    fun smsCarriesTheCode() = smsGateway().use {
        // The gateway records each message's phone and text, and the code ends the text.
        assertTrue(NetworkingService.sendMessage("375291234567", "0427"))
        assertEquals("375291234567", it.messages.single()["phone"])
        assertTrue(it.messages.single()["text"]!!.endsWith("0427"))
    }
}
