/*
 * Holds editable user entry fields and form flags, starting empty with a 30-second resend
 * countdown.
 */
package com.weltavan.parfum.Models

data class UserModel(
    var name: String = "",
    var lastName: String = "",
    var phone: String = "",
    var date: String = "",
    var showIsInvalidPhone: Boolean = false,
    var showHaveAccount: Boolean = false,
    var resendSecond: Int = 30,
)
