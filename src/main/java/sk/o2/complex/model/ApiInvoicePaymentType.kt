/*
 * Lists the invoice payment types handled through kotlinx.serialization, and binds each constant
 * to a serial name that matches its Kotlin name.
 */
package sk.o2.complex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: COMFORT_PAY,DIRECT_DEBIT,POST_OFFICE,BANK_TRANSFER
 */

@Serializable
public enum class ApiInvoicePaymentType {
    @SerialName(value = "COMFORT_PAY")
    COMFORT_PAY,
    @SerialName(value = "DIRECT_DEBIT")
    DIRECT_DEBIT,
    @SerialName(value = "POST_OFFICE")
    POST_OFFICE,
    @SerialName(value = "BANK_TRANSFER")
    BANK_TRANSFER;
}
