// Stand-in for the shop's loyalty service (.../retail_dev/hs/loyaltyservice/), which can't be had here. It answers
// NetworkingService's three calls on loopback from the cards it keeps: the phone digits are a card's id, an issued
// card gets a new barcode, and every answer is JSON in windows-1251 with the field names the app reads.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

data class Card(
    val ClientName: String,
    val Phone: String,
    val DateOfBirth: String,
    val Barcode: String,
    val BonusCount: Int = 0,
    val PercentDiscount: Int = 0,
    val SellAmount: Double = 0.0,
    val Valid: Boolean = true,
    val ReceiveSMS: Boolean = false,
    val ReceivePush: Boolean = false,
)

/** A request's query parameters, decoded. */
fun queryOf(exchange: HttpExchange): Map<String, String> =
    (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
        val (key, value) = it.split("=", limit = 2)
        key to URLDecoder.decode(value, "UTF-8")
    }

class LoyaltyServer(private val user: String, private val password: String, vararg cards: Card) : AutoCloseable {
    val cards = ConcurrentHashMap(cards.associateBy { it.Phone })
    private val nextBarcode = AtomicLong(4810000000000)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base address, for the app's "loyalty.server" setting. */
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/retail_dev/hs/loyaltyservice/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val expected = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
        if (exchange.requestHeaders.getFirst("Authorization") != expected) {
            return send(exchange, 401, "Unauthorized")
        }
        val query = queryOf(exchange)
        when (exchange.requestURI.path.substringAfterLast("/")) {
            "findclientcard" -> cards[query["ClientCardID"]]
                ?.let { send(exchange, 200, Gson().toJson(it)) } ?: send(exchange, 404, "Card not found")
            "issueclientcard" -> {
                val phone = query["Phone"] ?: return send(exchange, 400, "Phone is required")
                if (cards.containsKey(phone)) return send(exchange, 409, "The phone has a card")
                val card = Card(
                    ClientName = query["ClientName"] ?: "",
                    Phone = phone,
                    DateOfBirth = query["DateOfBirth"] ?: "",
                    Barcode = nextBarcode.getAndIncrement().toString(),
                    ReceiveSMS = query["ReceiveSMS"] == "true",
                    ReceivePush = query["ReceivePush"] == "true",
                )
                cards[phone] = card
                send(exchange, 200, Gson().toJson(card))
            }
            "updateclientcard" -> {
                val card = cards[query["Phone"]] ?: return send(exchange, 404, "Card not found")
                cards[card.Phone] =
                    card.copy(ReceiveSMS = query["ReceiveSMS"] == "true", ReceivePush = query["ReceivePush"] == "true")
                send(exchange, 200, """{"Valid":"true"}""")
            }
            else -> send(exchange, 404, "Unknown call")
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charset.forName("windows-1251"))
        exchange.responseHeaders.add("Content-Type", "application/json; charset=windows-1251")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
