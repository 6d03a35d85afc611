/*
 * Defines five tariff variants as a sealed hierarchy and the fixed ids that tie each variant to
 * one TariffId. Each subclass sets its own id, and tariffKey maps an id back to a string key. The
 * list helpers pick the first tariff of one variant. priceFor turns a tariff into a monthly price,
 * using the annual payment price when the caller asks for annual billing.
 */
package sk.o2.radost.tariff

import sk.o2.tariff.TariffId

val malaTariffId = TariffId("O4:RA:PRP:TARIF:RADOST_MALA")

val velkaTariffId = TariffId("O4:RA:PRP:TARIF:RADOST_VELKA")

val datovaTariffId = TariffId("O4:RA:PRP:TARIF:RADOST_DATOVA")

val nekonecnaTariffId = TariffId("O4:RA:PRP:TARIF:RADOST_NEKONECNA")

val trialTariffId = TariffId("O4:RA:PRP:TARIF:RADOST_TRIAL")

/**
 * Ids are matched in the order listed. Any id other than these five makes error throw
 * IllegalStateException, so a new variant needs its id added here.
 */
fun tariffKey(tariffId: TariffId): String =
    when (tariffId) {
        malaTariffId -> "mala_radost"
        velkaTariffId -> "velka_radost"
        datovaTariffId -> "datova_radost"
        nekonecnaTariffId -> "nekonecna_radost"
        trialTariffId -> "trial"
        else -> error("unknown tariff id '$tariffId'")
    }

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch. Data has no
 * voiceQuantity, and Max and Trial have no overUsageUnitPrice.
 */
sealed class RadostTariff {

    abstract val tariffId: TariffId

    abstract val title: String
    abstract val color: String
    abstract val price: Double
    /**
     * A null value matters in priceFor. With annual billing it yields 0.0, not the monthly price,
     * while an annual price of 120.0 yields 10.0.
     */
    abstract val annualPayment: AnnualPayment?

    abstract val dataQuantity: String
    abstract val euRoamingAllowance: String

    data class Data(
        override val title: String,
        override val color: String,
        override val price: Double,
        val period: Int,
        override val dataQuantity: String,
        override val euRoamingAllowance: String,
        val overUsageUnitPrice: Double,
        override val annualPayment: AnnualPayment?
    ) : RadostTariff() {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
         * of each data class ignore tariffId.
         */
        override val tariffId: TariffId = datovaTariffId
    }

    data class Max(
        override val title: String,
        override val color: String,
        override val price: Double,
        val period: Int,
        override val dataQuantity: String,
        val voiceQuantity: String,
        override val euRoamingAllowance: String,
        override val annualPayment: AnnualPayment?
    ) : RadostTariff() {
        override val tariffId: TariffId = nekonecnaTariffId
    }

    data class Mid(
        override val title: String,
        override val color: String,
        override val price: Double,
        val period: Int,
        override val dataQuantity: String,
        val voiceQuantity: String,
        override val euRoamingAllowance: String,
        val overUsageUnitPrice: Double,
        override val annualPayment: AnnualPayment?
    ) : RadostTariff() {
        override val tariffId: TariffId = velkaTariffId
    }

    data class Min(
        override val title: String,
        override val color: String,
        override val price: Double,
        val period: Int,
        override val dataQuantity: String,
        val voiceQuantity: String,
        override val euRoamingAllowance: String,
        val overUsageUnitPrice: Double,
        override val annualPayment: AnnualPayment?
    ) : RadostTariff() {
        override val tariffId: TariffId = malaTariffId
    }

    data class Trial(
        override val title: String,
        override val color: String,
        override val price: Double,
        val period: Int,
        override val dataQuantity: String,
        val voiceQuantity: String,
        override val euRoamingAllowance: String,
        override val annualPayment: AnnualPayment?
    ) : RadostTariff() {
        override val tariffId: TariffId = trialTariffId
    }
}

/**
 * Returns null for an empty list or when no element is of the variant. The safe cast only narrows
 * the type of the found element.
 */
fun List<RadostTariff>.findFirstMin(): RadostTariff.Min? = find { it is RadostTariff.Min } as? RadostTariff.Min

fun List<RadostTariff>.findFirstMid(): RadostTariff.Mid? = find { it is RadostTariff.Mid } as? RadostTariff.Mid

fun List<RadostTariff>.findFirstMax(): RadostTariff.Max? = find { it is RadostTariff.Max } as? RadostTariff.Max

fun List<RadostTariff>.findFirstData(): RadostTariff.Data? = find { it is RadostTariff.Data } as? RadostTariff.Data

// Monthly price; for annual payment the yearly price is spread over 12 months.
fun RadostTariff.priceFor(pay12Months: Boolean) = if (pay12Months) (this.annualPayment?.price ?: 0.0) / 12 else this.price
