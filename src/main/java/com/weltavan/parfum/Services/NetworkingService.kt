/*
 * Talks to two HTTP services with blocking GET requests: a loyalty server that finds, issues and
 * updates client cards, and an SMS gateway that sends a code. The three loyalty calls share one
 * path: query values pass through encodeUrl, a Basic Authorization header is added, and only an
 * HTTP 200 body is read as windows-1251, joined and parsed with Gson. A non-200 status or any
 * exception ends as null or false, so callers cannot tell a network failure from a refusal. On
 * Android's main thread the resulting NetworkOnMainThreadException is caught the same way.
 */
package com.weltavan.parfum.Services

import android.util.Base64
import com.weltavan.parfum.Models.ClientDto
import com.google.gson.Gson
import com.onesignal.OneSignal
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class NetworkingService {

    companion object {
        // The servers' addresses: runs and tests point them at stand-ins with these system properties.
        private val loyaltyServer get() = System.getProperty("loyalty.server", "https://203.0.113.11:8089")
        private val smsGateway get() = System.getProperty("sms.gateway", "https://api.rocketsms.by")

        /**
         * Looks up a card by its id and returns the parsed ClientDto. It returns null on a non-200
         * status or any exception, and also when a 200 body is empty, because Gson returns null
         * for empty input.
         */
        fun fetchClientCardData(
            clientCardId: String,
            username: String = "Admin",
            password: String = "YOUR_PASSWORD"
        ): ClientDto? {
            try {
                val urlString =
                    "$loyaltyServer/retail_dev/hs/loyaltyservice/findclientcard?ClientCardID=${encodeUrl(clientCardId)}"
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                val auth = "$username:$password"
                // NO_WRAP keeps Base64 from appending a line break, which would corrupt the header
                // value; for example "u:p" becomes "dTpw".
                val encodedAuth = Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
                connection.setRequestProperty("Authorization", "Basic $encodedAuth")

                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Чтение ответа
                    val reader = BufferedReader(
                        InputStreamReader(connection.inputStream, Charset.forName("windows-1251"))
                    )
                    // use closes the reader even on the early return from inside the block.
                    reader.use {
                        val response = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            response.append(line)
                        }

                        // Десериализация JSON в объект Kotlin
                        val gson = Gson()
                        return gson.fromJson(response.toString(), ClientDto::class.java)
                    }
                } else {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Sets the SMS and push flags for the card bound to the phone; the flags go into the query
         * as the literal text true or false.
         */
        fun updatePushsAndSms(phone: String,
                              username: String = "Admin",
                              password: String = "YOUR_PASSWORD",
                              receiveSMS: Boolean,
                              receivePush: Boolean): Boolean {
            try {
                val urlString =
                    "$loyaltyServer/retail_dev/hs/loyaltyservice/updateclientcard?Phone=${encodeUrl(phone)}&ReceiveSMS=${receiveSMS}&ReceivePush=$receivePush"
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                val auth = "$username:$password"
                val encodedAuth = Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
                connection.setRequestProperty("Authorization", "Basic $encodedAuth")

                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Чтение ответа
                    val reader = BufferedReader(
                        InputStreamReader(connection.inputStream, Charset.forName("windows-1251"))
                    )
                    reader.use {
                        val response = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            response.append(line)
                        }

                        // Десериализация JSON в объект Kotlin
                        val gson = Gson()
                        val dto = gson.fromJson(response.toString(), ResponseModel::class.java)
                        // The check is a case-sensitive string match, so "True" gives false. An
                        // empty body makes Gson return null, and reading Valid on it then throws,
                        // which the catch turns into false.
                        return dto.Valid == "true"
                    }
                } else {
                    return  false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * Issues a new card for the phone, name and birth date, returning the server's ClientDto
         * or null under the same rules as fetchClientCardData.
         */
        fun createClientCard(phone: String,
                                fullName: String,
                             date: String,
                              username: String = "Admin",
                              password: String = "YOUR_PASSWORD"
        ): ClientDto? {
            try {
                // The current OneSignal notification permission is sent as both ReceivePush and
                // ReceiveSMS, so a user who denied notifications is registered with SMS off too.
                val state = OneSignal.Notifications.permission
                val urlString =
                    "$loyaltyServer/retail_dev/hs/loyaltyservice/issueclientcard?Phone=${encodeUrl(phone)}&ClientName=${encodeUrl(fullName)}&DateOfBirth=${encodeUrl(date)}&ReceivePush=$state&ReceiveSMS=$state"
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                val auth = "$username:$password"
                val encodedAuth = Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
                connection.setRequestProperty("Authorization", "Basic $encodedAuth")

                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Чтение ответа
                    val reader = BufferedReader(
                        InputStreamReader(connection.inputStream, Charset.forName("windows-1251"))
                    )
                    reader.use {
                        val response = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            response.append(line)
                        }

                        // Десериализация JSON в объект Kotlin
                        val gson = Gson()
                        return gson.fromJson(response.toString(), ClientDto::class.java)
                    }
                } else {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        // Отправка сообщения
        fun sendMessage(
            phone: String,
            code: String
        ): Boolean {
            val baseUrl = "$smsGateway/simple/send"
            // The password goes out as the lowercase hex MD5 of the configured value, always 32
            // characters long.
            val password = md5Hash("YOUR_SMS_PASSWORD") // Заданный пароль
            val username = "YOUR_SMS_USERNAME" // Заданный логин
            val text = "Ваш код: $code"

            try {
                // Формируем URL с параметрами
                val urlBuilder = StringBuilder(baseUrl)
                // The username and the hex password are appended without encodeUrl; hex digits
                // need no escaping, while the phone and text do.
                urlBuilder.append("?username=" + username)
                urlBuilder.append("&password=" + password)
                urlBuilder.append("&phone=" + encodeUrl(phone))
                // UTF-8 encoding turns the Cyrillic letters into percent escapes and the space
                // into '+', so "Ваш код: 12" ends in "%3A+12".
                urlBuilder.append("&text=" + encodeUrl(text))
                urlBuilder.append("&priority=true") // Добавляем быструю отправку
                urlBuilder.append("&sender=SENDER_NAME")

                val url = URL(urlBuilder.toString())
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Accept-Charset", "UTF-8")

                // Success is judged by the status code alone; the body is never read, so an error
                // the gateway reports inside a 200 reply still yields true.
                val responseCode = connection.responseCode
                return if (responseCode == HttpURLConnection.HTTP_OK) {
                    println("Сообщение успешно отправлено!")
                    true // Сообщение отправлено успешно

                } else {
                    println("Ошибка при отправке сообщения: ${connection.responseMessage}")
                    false // Ошибка при отправке
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        // Функция для кодирования URL
        private fun encodeUrl(value: String): String {
            // For example "+375 29" becomes "%2B375+29": the plus sign is escaped and the space
            // becomes '+'.
            return URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
        }
        /**
         * Hex-encodes all 16 digest bytes. "%02x" on a negative Byte adds 256, so -1 prints as
         * "ff" and 10 as "0a", giving exactly 32 characters.
         */
        private fun md5Hash(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(input.toByteArray())
            return digest.joinToString("") { "%02x".format(it) }
        }

    }
}
