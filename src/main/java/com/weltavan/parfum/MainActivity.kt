/*
 * Routes the app at launch. It reads an optional client card from the intent, ties Mixpanel events
 * to a stored UUID, then opens the update, technical-work, onboarding or home screen based on
 * flags that UserService stored. A Remote Config fetch starts first, and its listener compares the
 * remote app version and maintenance switch with those flags. It rewrites the flags, so what it
 * finds mostly steers the next launch, and it opens a screen itself only when a flag changes.
 * updateUser refreshes a stored card from the network in the background.
 */
package com.weltavan.parfum

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.weltavan.parfum.Activities.AvailableUpdateActivity
import com.weltavan.parfum.Activities.HomeActivity
import com.weltavan.parfum.Activities.TechnicalWorkActivity
import com.weltavan.parfum.Activities.WelcomeOnboardingActivity
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.Services.NetworkingService
import com.weltavan.parfum.Services.RemoteConfig.RemoteConfigHelper
import com.weltavan.parfum.Services.RemoteConfig.RemoteConfigKey
import com.weltavan.parfum.Services.RemoteConfig.RemoteConfigManager
import com.weltavan.parfum.Services.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {
    private lateinit var remoteConfigHelper: RemoteConfigHelper

    // Версия этой сборки, сравнивается с версией из Remote Config
    private var currentVersion = 100L

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("user")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentHome = Intent(this, HomeActivity::class.java)

        // The as? cast gives null both when no "user" extra was passed and when the extra holds
        // another type, and null makes the code fall back to the stored card.
        val user: ClientDto? = intent.getSerializableExtra("user") as? ClientDto

        val needToDeleteUser = intent.getBooleanExtra("delete_user", false)
        // Removal happens before every getClientData call below, so with delete_user set those
        // calls see the data after removal.
        if (needToDeleteUser) {
            UserService.removeClientData(this)
        }

        // Ties later Mixpanel events in this process to the UUID that UserService returns.
        val uuid = UserService.getUUIDForMixpanel(this)
        val mixpanel = EtibApplication.mixpanelInstance
        mixpanel.identify(uuid)

        val remoteConfigManager = RemoteConfigManager()
        val remoteConfig = remoteConfigManager.firebaseRemoteConfig
        remoteConfigHelper = RemoteConfigHelper(remoteConfig)

        // The listener runs when the fetch completes, after onCreate has already run the launch
        // steps below using flags from earlier runs. Inside it, the technical-work check runs
        // whatever the version check did, because nothing returns early.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {

                // 1. ЛОГИКА ОБНОВЛЕНИЯ АППЫ (ВЕРСИЯ)
                val showOldVersion = UserService.getShowOldVersion(this)
                val versionFB = remoteConfigHelper.getLongConfig(RemoteConfigKey.APP_VERSION)

                // With currentVersion 100, a remote value of 101 sets the stored flag the first
                // time and opens the update screen. On the next launch, the flag check further
                // down opens the update screen before anything else.
                if (versionFB > currentVersion) {
                    // Нужно обновление. Экран показываем только если он ещё не показывался.
                    // Если showOldVersion == false, значит это ПЕРВЫЙ раз, когда мы нашли версию выше.
                    if (!showOldVersion) {
                        // Because the flag is set before the screen is shown, later fetches that
                        // still see a higher version skip the screen here and only finish.
                        UserService.setShowOldVersion(this, true)
                        // Показываем экран обновления
                        startActivity(Intent(this, AvailableUpdateActivity::class.java))
                    }
                    finish()
                } else {
                    // Version matches. Clear the showOldVersion flag so we can show it again if needed
                    // or if it was set for a previous update that is now done.
                    val wasShowingOldVersion = UserService.getShowOldVersion(this)
                    // While the remote version is not above this build, every successful fetch
                    // clears the flag. Only when the flag was set does this path leave the update
                    // state and route to onboarding or home.
                    UserService.setShowOldVersion(this, false)

                    if (wasShowingOldVersion) {
                        // Экран обновления больше не нужен, продолжаем обычный запуск
                        if (user == null) {
                            val u = UserService.getClientData(this)
                            if (u == null) {
                                resultLauncher.launch(Intent(this, WelcomeOnboardingActivity::class.java))
                                finish()
                            } else {
                                updateUser(this, u)
                                intentHome.putExtra("user", u)
                            }
                        } else {
                            val old = UserService.getClientData(this)
                            if (old != user) {
                                UserService.saveClientData(this, user)
                            }
                            intentHome.putExtra("user", user)
                        }
                        // Home opens only with a card; without one the welcome screen above is where the app goes.
                        if (intentHome.hasExtra("user")) startActivity(intentHome)
                        if (user != null) {
                            // The slide transition is applied only when the card came in the
                            // intent.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        finish()
                    }
                }

                // 2. ЛОГИКА ТЕХ. РАБОТ
                val showTechnicalWork = remoteConfigHelper.getBooleanConfig(RemoteConfigKey.IS_TECHNICAL_WORK)
                val techDbValue = UserService.getShowTechnicalWork(this)
                // Acts only when the remote switch differs from the stored one. With stored false
                // and remote true, it stores true and opens the technical-work screen. With stored
                // true and remote false, it stores false and routes normally.
                if (techDbValue != showTechnicalWork) {
                    UserService.setShowTechnicalWork(this, showTechnicalWork)
                    if (showTechnicalWork) {
                        // Показываем экран тех работ
                        startActivity(Intent(this, TechnicalWorkActivity::class.java))
                    } else {
                        // Если тех.работы только что закончились, продолжаем обычный запуск
                        if (user == null) {
                            val u = UserService.getClientData(this)
                            if (u == null) {
                                resultLauncher.launch(Intent(this, WelcomeOnboardingActivity::class.java))
                                finish()
                            } else {
                                updateUser(this, u)
                                intentHome.putExtra("user", u)
                            }
                        } else {
                            val old = UserService.getClientData(this)
                            if (old != user) {
                                UserService.saveClientData(this, user)
                            }
                            intentHome.putExtra("user", user)
                        }
                        // Home opens only with a card; without one the welcome screen above is where the app goes.
                        if (intentHome.hasExtra("user")) startActivity(intentHome)
                        if (user != null) {
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        finish()
                    }
                }
            }
        }

        // --- ЛОГИКА ЗАПУСКА ---

        // Проверка на необходимость показа экрана обновления.
        val isUpdateScreenRequired = UserService.getShowOldVersion(this)

        // These two checks run on every launch before any fetch result exists, using only flags
        // that a previous fetch stored, and the update screen takes priority over technical work.
        if (isUpdateScreenRequired) {
            resultLauncher.launch(Intent(this, AvailableUpdateActivity::class.java))
            finish()
            return
        }

        if (UserService.getShowTechnicalWork(this)) {
            resultLauncher.launch(Intent(this, TechnicalWorkActivity::class.java))
            finish()
            return
        }

        // ---- Продолжение нормальной логики ----
        if (user == null) {
            val clientDto = UserService.getClientData(this)
            if (clientDto == null) {
                resultLauncher.launch(Intent(this, WelcomeOnboardingActivity::class.java))
                finish()
            } else {
                // The stored card opens home at once. updateUser saves the refreshed copy for
                // later reads but does not pass it to this intent.
                updateUser(this, clientDto)
                intentHome.putExtra("user", clientDto)
                startActivity(intentHome)
                finish()
            }
        } else {
            val clientDto = UserService.getClientData(this)
            // Saves only when the stored card is not equal to the incoming one, so an unchanged
            // card is not rewritten.
            if (clientDto != user) {
                UserService.saveClientData(this, user)
            }
            intentHome.putExtra("user", user)
            startActivity(intentHome)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        }
    }

    /**
     * Strips every "+" from the phone before the request, so "+123" becomes "123". The fetch runs
     * on the IO dispatcher and the save on Main, and a null response leaves the stored card as it
     * was. A new scope is created on each call rather than being tied to the activity.
     */
    private fun updateUser(context: Context, user: ClientDto?) {
        if (user != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val client = NetworkingService.fetchClientCardData(user.phone.replace("+", ""))
                withContext(Dispatchers.Main) {
                    if (client != null) {
                        UserService.saveClientData(context, client)
                    }
                }
            }
        }
    }
}
