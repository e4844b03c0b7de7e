/*
 * Holds a client's profile and loyalty figures for Gson mapping, and is Serializable so it can be
 * passed whole between Android components.
 */
package com.weltavan.parfum.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientDto(
    @SerializedName("ClientName") val clientName: String,
    @SerializedName("Phone") val phone: String,
    @SerializedName("DateOfBirth") val dateOfBirth: String,
    val Barcode: String,
    val BonusCount: Int,
    val PercentDiscount: Int,
    val SellAmount: Double,
    val Valid: Boolean,
    @SerializedName("ReceiveSMS") val receiveSMS: Boolean,
    @SerializedName("ReceivePush") val receivePush: Boolean
) : Serializable
