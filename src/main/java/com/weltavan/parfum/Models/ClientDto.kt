package com.weltavan.parfum.Models

import java.io.Serializable

/**
 * Serializable so instances can be put into a Bundle or Intent extra.
 */
data class ClientDto(
    val ClientName: String,
    val Phone: String,
    val DateOfBirth: String,
    val Barcode: String,
    val BonusCount: Int,
    val PercentDiscount: Int,
    val SellAmount: Double,
    val Valid: Boolean,
    val ReceiveSMS: Boolean,
    val ReceivePush: Boolean
) : Serializable
