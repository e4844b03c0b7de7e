/*
 * Initialises Firebase, OneSignal push with verbose logging and a Mixpanel instance once per
 * process, then exposes that Mixpanel instance through the companion getter.
 */
package com.weltavan.parfum

import android.app.Application
import com.google.firebase.FirebaseApp
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel

class EtibApplication : Application() {
    companion object {
        const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
        /**
         * Reading mixpanelInstance before onCreate assigns this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mixpanel : MixpanelAPI

        val mixpanelInstance: MixpanelAPI
            get() = mixpanel
    }

    override fun onCreate() {
        super.onCreate()

        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        FirebaseApp.initializeApp(this)

        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        val token = "YOUR_MIXPANEL_TOKEN"
        mixpanel = MixpanelAPI.getInstance(this, token, true)
    }
}
