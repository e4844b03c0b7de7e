/*
 * Configures the shared FirebaseRemoteConfig instance with a five-second minimum fetch interval
 * and with default values from a bundled XML resource.
 */
package com.weltavan.parfum.Services.RemoteConfig

import com.weltavan.parfum.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigManager {
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        .apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(5)
                    .build()
            )
            // Until a fetch has been activated, reads return these defaults for any key listed in
            // the resource.
            setDefaultsAsync(R.xml.remote_config_defaults)
        }

}
