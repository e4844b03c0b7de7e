/*
 * Lists the analytics events as enum constants, each carrying in eventName the string sent as the
 * Mixpanel event name, grouped by the onboarding step or screen they belong to.
 */
package com.weltavan.parfum

// Список событий Mixpanel для бизнес-воронки приложения
enum class MixpanelEvent(val eventName: String) {

    // Start
    ONBOARDING_WELCOME_SHOWN("onboarding_welcome_shown"),
    /**
     * Every eventName here is its constant's name in lower case.
     */
    CREATE_CARD_BUTTON_CLICKED("create_card_button_clicked"),
    HAVE_CARD_BUTTON_CLICKED("have_card_button_clicked"),

    // Phone
    ONBOARDING_PHONE_SHOWN("onboarding_phone_shown"),
    GET_CODE_BUTTON_CLICKED("get_code_button_clicked"),
    PHONE_ERROR_SHOWN("phone_error_shown"),
    ONBOARDING_VERIFICATION_CODE_SHOWN("onboarding_verification_code_shown"),
    RESEND_CODE_BUTTON_CLICKED("resend_code_button_clicked"),
    CODE_ERROR_SHOWN("code_error_shown"),

    // Name
    ONBOARDING_NAME_SHOWN("onboarding_name_shown"),

    // Date
    ONBOARDING_DATE_SHOWN("onboarding_date_shown"),
    BIRTHDATE_ERROR_SHOWN("birthdate_error_shown"),

    // Notifications
    ONBOARDING_NOTIFICATION_SHOWN("onboarding_notification_shown"),
    /**
     * The notification step has separate events for the enable tap, the granted permission and the
     * skip tap, so each outcome of that step is counted apart.
     */
    ENABLE_NOTIFICATIONS_CLICKED("enable_notifications_clicked"),
    NOTIFICATIONS_PERMISSION_GRANTED("notifications_permission_granted"),
    SKIP_NOTIFICATIONS_CLICKED("skip_notifications_clicked"),

    // Home
    PERSONALIZATION_SCREEN_SHOWN("personalization_screen_shown"),
    MAIN_SCREEN_SHOWN("main_screen_shown"),
    INFO_SCREEN_SHOWN("info_screen_shown"),
    PROFILE_SCREEN_SHOWN("profile_screen_shown"),


    SUPPORT_BUTTON_CLICKED("support_button_clicked"),

    NOTIFICATIONS_DISABLED("notifications_disabled"),


}
