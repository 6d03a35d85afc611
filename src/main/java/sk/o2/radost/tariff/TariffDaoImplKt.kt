/*
 * Converts between tariff rows and the RadostTariff subtypes: mapper picks the subtype from the
 * row's tariff id, and insertOrReplace writes each subtype back into the same columns. Voice
 * quantity is stored null only for Data, and over-usage price only for Max and Trial; mapper needs
 * these columns non-null for the other subtypes.
 */
package sk.o2.radost.tariff

import sk.o2.radost.tariff.db.TariffQueries
import sk.o2.tariff.TariffId

/**
 * A row whose id matches none of the five known ids throws. A null voice quantity or over-usage
 * price where the chosen subtype needs one throws NullPointerException from the !!.
 */
fun mapper(
    tariffId: TariffId,
    title: String,
    color: String,
    price: Double,
    chargePeriodDays: Int,
    dataQuantity: String,
    voiceQuantity: String?,
    euRoamingAllowance: String,
    fuUnitPrice: Double?,
    annualPayment: AnnualPayment?,
) = when (tariffId) {
    malaTariffId -> RadostTariff.Min(
        title = title,
        color = color,
        price = price,
        period = chargePeriodDays,
        dataQuantity = dataQuantity,
        voiceQuantity = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        overUsageUnitPrice = fuUnitPrice!!,
        annualPayment = annualPayment,
    )

    velkaTariffId -> RadostTariff.Mid(
        title = title,
        color = color,
        price = price,
        period = chargePeriodDays,
        dataQuantity = dataQuantity,
        voiceQuantity = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        overUsageUnitPrice = fuUnitPrice!!,
        annualPayment = annualPayment,
    )

    datovaTariffId -> RadostTariff.Data(
        title = title,
        color = color,
        price = price,
        period = chargePeriodDays,
        dataQuantity = dataQuantity,
        euRoamingAllowance = euRoamingAllowance,
        overUsageUnitPrice = fuUnitPrice!!,
        annualPayment = annualPayment,
    )

    // Max and Trial take no over-usage price, so fuUnitPrice is ignored for them even when the
    // column holds a value.
    nekonecnaTariffId -> RadostTariff.Max(
        title = title,
        color = color,
        price = price,
        period = chargePeriodDays,
        dataQuantity = dataQuantity,
        voiceQuantity = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        annualPayment = annualPayment,
    )

    trialTariffId -> RadostTariff.Trial(
        title = title,
        color = color,
        price = price,
        period = chargePeriodDays,
        dataQuantity = dataQuantity,
        voiceQuantity = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        annualPayment = annualPayment,
    )

    else -> error("Unknown Radost tariff ID: $tariffId")
}

/**
 * Writes each tariff as one row, the inverse of [mapper]: the subtypes without voice quantity or
 * over-usage price leave those columns null.
 */
fun TariffQueries.insertOrReplace(tariffs: List<RadostTariff>) {
    // saveTariffs runs this loop inside a transaction. The whens below have no else branch, so a
    // new RadostTariff subtype will not compile until it is added to each of them.
    tariffs.forEach { tariff ->
        val voiceQuantity = when (tariff) {
            is RadostTariff.Data -> null
            is RadostTariff.Max -> tariff.voiceQuantity
            is RadostTariff.Mid -> tariff.voiceQuantity
            is RadostTariff.Min -> tariff.voiceQuantity
            is RadostTariff.Trial -> tariff.voiceQuantity
        }
        val overUsageUnitPrice = when (tariff) {
            is RadostTariff.Data -> tariff.overUsageUnitPrice
            is RadostTariff.Mid -> tariff.overUsageUnitPrice
            is RadostTariff.Min -> tariff.overUsageUnitPrice
            is RadostTariff.Max, is RadostTariff.Trial -> null
        }
        val period = when (tariff) {
            is RadostTariff.Data -> tariff.period
            is RadostTariff.Max -> tariff.period
            is RadostTariff.Mid -> tariff.period
            is RadostTariff.Min -> tariff.period
            is RadostTariff.Trial -> tariff.period
        }
        // With ten arguments this call resolves to the generated query method, not to this list
        // extension. The argument order must match that method's parameters.
        insertOrReplace(
            tariff.tariffId, tariff.title, tariff.color, tariff.price, period, tariff.dataQuantity,
            voiceQuantity, tariff.euRoamingAllowance, overUsageUnitPrice, tariff.annualPayment,
        )
    }
}
