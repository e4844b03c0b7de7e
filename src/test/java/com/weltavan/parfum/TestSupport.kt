package com.weltavan.parfum

import android.os.Looper
import com.weltavan.parfum.Models.ClientDto
import org.robolectric.Shadows.shadowOf
import stubs.LoyaltyServer
import stubs.SmsGateway

/** The user and password the app sends to the loyalty server. */
fun loyaltyServer(vararg cards: stubs.Card) = LoyaltyServer("Admin", "YOUR_PASSWORD", *cards).also {
    System.setProperty("loyalty.server", it.url)
}

fun smsGateway() = SmsGateway().also { System.setProperty("sms.gateway", it.url) }

fun card(phone: String = "375291234567", name: String = "Анна Иванова") =
    ClientDto(name, phone, "1990-03-05T00:00:00", "4810000000123", 10, 7, 150.5, true, true, false)

fun stubCard(dto: ClientDto) = stubs.Card(
    dto.clientName, dto.phone, dto.dateOfBirth, dto.Barcode, dto.BonusCount, dto.PercentDiscount, dto.SellAmount,
    dto.Valid, dto.receiveSMS, dto.receivePush
)

/** Runs the main looper until [done] holds, while the app's background work goes on. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
