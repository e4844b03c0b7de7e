/*
 * Names each remote config parameter together with the backend key it maps to.
 */
package com.weltavan.parfum.Services.RemoteConfig

enum class RemoteConfigKey(val key: String) {
    APP_VERSION("app_version"),
    IS_TECHNICAL_WORK("is_technical_work"),
    APP_LINK("app_link_android");
}
