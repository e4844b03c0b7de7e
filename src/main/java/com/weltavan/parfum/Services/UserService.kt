/*
 * Keeps the app's local state in one private SharedPreferences file named "etib_app". It holds the
 * client record as Gson JSON under "clientData", four boolean flags that read false until set, and
 * a random UUID created on first request. Every method opens the file itself, so callers need only
 * a Context. Each writer commits with apply(), which updates the in-memory values at once and
 * writes to disk in the background.
 */
package com.weltavan.parfum.Services

import android.content.Context
import com.weltavan.parfum.Models.ClientDto
import com.google.gson.Gson
import java.util.UUID

class UserService {
    companion object {
        // Сохранение данных клиента
        fun saveClientData(context: Context, client: ClientDto) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            val gson = Gson()
            // Gson stores fields by name, so renaming a ClientDto field makes previously saved
            // JSON lose that value when read back.
            val jsonClient = gson.toJson(client) // Преобразуем объект ClientDto в строку JSON
            editor.putString("clientData", jsonClient)
            editor.apply()
        }

        // Получение данных клиента
        fun getClientData(context: Context): ClientDto? {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            // null means nothing was saved yet or removeClientData ran; a stored string that is
            // not valid JSON makes fromJson throw, and nothing here catches it.
            val jsonClient = sharedPreferences.getString("clientData", null)

            return if (jsonClient != null) {
                val gson = Gson()
                gson.fromJson(jsonClient, ClientDto::class.java) // Преобразуем JSON обратно в ClientDto
            } else {
                null
            }
        }

        /**
         * Four flag pairs follow, each reading back false until its setter has been called once.
         */
        fun setNotificationShown(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.putBoolean("notification_shown", state)
            editor.apply()
        }

        fun getNotificationShown(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("notification_shown", false)
        }

        fun setShowOldVersion(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.putBoolean("old_version", state)
            editor.apply()
        }

        fun getShowOldVersion(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("old_version", false)
        }

        fun setShowTechnicalWork(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.putBoolean("technical_work", state)
            editor.apply()
        }

        fun getShowTechnicalWork(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("technical_work", false)
        }

        fun setShowBarcodeNumber(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.putBoolean("show_barcode", state)
            editor.apply()
        }

        fun getShowBarcodeNumber(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("show_barcode", false)
        }

        /**
         * Private, so the stored value is only written by getUUIDForMixpanel.
         */
        private fun setUUIDForMixpanel(context: Context, value: String?) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            editor.putString("uuid", value)
            editor.apply()
        }

        fun getUUIDForMixpanel(context: Context): String? {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            // Defaulting to the empty string lets a missing key and an empty stored value take the
            // same branch below.
            val uuid = sharedPreferences.getString("uuid", "")
            if (uuid == null || uuid.isEmpty()) {
                // The new UUID is returned at once; apply() makes later reads in this process see
                // it even before the disk write finishes, so the id stays stable.
                val uuidREnd = UUID.randomUUID().toString()
                setUUIDForMixpanel(context, uuidREnd)
                return uuidREnd
            }
            return uuid
        }

        // Удаление данных клиента
        fun removeClientData(context: Context) {
            val sharedPreferences = context.getSharedPreferences("etib_app", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // Removes only the client record; the flags and UUID keep their values.
            editor.remove("clientData")
            editor.apply()
        }
    }
}
