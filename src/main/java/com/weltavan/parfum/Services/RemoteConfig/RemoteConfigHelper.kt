/*
 * Reads typed values from a FirebaseRemoteConfig instance, looking each one up by the string
 * stored in a RemoteConfigKey entry.
 */
package com.weltavan.parfum.Services.RemoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHelper(private val remoteConfig: FirebaseRemoteConfig) {

    fun getStringConfig(key: RemoteConfigKey): String = remoteConfig.getString(key.key)

    fun getBooleanConfig(key: RemoteConfigKey): Boolean = remoteConfig.getBoolean(key.key)

    fun getLongConfig(key: RemoteConfigKey): Long = remoteConfig.getLong(key.key)
}
