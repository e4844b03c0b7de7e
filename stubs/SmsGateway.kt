// Stand-in for the SMS gateway (/simple/send), which can't be had here. It accepts every message with 200 on
// loopback, prints it for a person and keeps it for a test to read back.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class SmsGateway : AutoCloseable {
    /** Each message sent, as its query parameters (username, password, phone, text, ...). */
    val messages = CopyOnWriteArrayList<Map<String, String>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base address, for the app's "sms.gateway" setting. */
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/simple/send") { exchange ->
            exchange.use {
                val message = queryOf(it)
                messages.add(message)
                println("SMS to ${message["phone"]}: ${message["text"]}")
                it.sendResponseHeaders(200, -1)
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
