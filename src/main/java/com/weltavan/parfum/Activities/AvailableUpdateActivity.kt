package com.weltavan.parfum.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.ComponentActivity
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.RemoteConfig.RemoteConfigHelper
import com.weltavan.parfum.Services.RemoteConfig.RemoteConfigKey
import com.weltavan.parfum.Services.RemoteConfig.RemoteConfigManager

class AvailableUpdateActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let the layout extend behind the status and navigation bars while keeping
        // the reported insets stable as the bars show or hide.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.update_available_layout)
        setupView()
    }

    private fun setupView() {
        val remoteConfigManager = RemoteConfigManager()
        val remoteConfig = RemoteConfigHelper(remoteConfig = remoteConfigManager.firebaseRemoteConfig)

        // The button gets its click handler once fetchAndActivate completes, so APP_LINK is read
        // from the freshly activated values, or, if the fetch fails, from the last activated ones
        // or the defaults.
        remoteConfigManager.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            val appLink = remoteConfig.getStringConfig(RemoteConfigKey.APP_LINK)

            findViewById<Button>(R.id.update_button).setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(appLink)
                startActivity(intent)
            }
        }
    }

}
