// Stand-in for the Firebase servers that the remote-config fetch needs (installations, then the namespace's entries),
// which can't be had here. The SDK builds its https addresses itself, so this JVM routes https to the stand-in on
// loopback (a URL stream handler set once); any other https host, or none while no stand-in runs, is unreachable, as
// offline. Every fetch answers the values the stand-in was started with.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.zip.GZIPInputStream

class FirebaseServer(private val values: Map<String, String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/v1/projects/") { exchange -> exchange.use { answer(it) } }
        server.start()
        running = this
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = when {
            path.endsWith("/installations") -> {
                val request = InputStreamReader(GZIPInputStream(exchange.requestBody)).use {
                    Gson().fromJson(it, JsonObject::class.java)
                }
                val fid = request["fid"].asString
                """{"name":"${path.removePrefix("/v1/")}/$fid","fid":"$fid","refreshToken":"refresh-$fid",""" +
                    """"authToken":{"token":"token-$fid","expiresIn":"604800s"}}"""
            }
            path.endsWith(":fetch") -> Gson().toJson(mapOf("state" to "UPDATE", "entries" to values, "templateVersion" to "1"))
            else -> return exchange.sendResponseHeaders(404, -1)
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() {
        running = null
        server.stop(0)
    }

    companion object {
        @Volatile
        private var running: FirebaseServer? = null

        init {
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(url: URL): URLConnection {
                        val stand = running
                        if (stand == null || !url.host.endsWith(".googleapis.com")) throw IOException("${url.host} is unreachable")
                        return URL("http", "127.0.0.1", stand.server.address.port, url.file).openConnection()
                    }
                }
            }
        }
    }
}
