/*
 * Gson target for the updateclientcard reply, whose Valid text updatePushsAndSms compares with
 * "true".
 */
package com.weltavan.parfum.Services

data class ResponseModel (
    val Valid: String
)
