package sk.o2.radost.tariff

import sk.o2.tariff.TariffId

/**
 * Row mapper for the tariffs query: the id alone picks the subtype. Ids outside the five known
 * ones throw, so stored rows must only hold ids the catalogue processor accepts.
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
    // Min and Mid require non-null voice quantity and unit price; a null in either column throws.
    malaTariffId -> RadostTariff.Min(
        title = title,
        color = color,
        price = price,
        chargePeriodDays = chargePeriodDays,
        dataAllowance = dataQuantity,
        voiceAllowance = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        fuUnitPrice = fuUnitPrice!!,
        annualPayment = annualPayment,
    )

    velkaTariffId -> RadostTariff.Mid(
        title = title,
        color = color,
        price = price,
        chargePeriodDays = chargePeriodDays,
        dataAllowance = dataQuantity,
        voiceAllowance = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        fuUnitPrice = fuUnitPrice!!,
        annualPayment = annualPayment,
    )

    // Data has no voice allowance, so a null voiceQuantity is accepted here.
    datovaTariffId -> RadostTariff.Data(
        title = title,
        color = color,
        price = price,
        chargePeriodDays = chargePeriodDays,
        dataAllowance = dataQuantity,
        euRoamingAllowance = euRoamingAllowance,
        fuUnitPrice = fuUnitPrice!!,
        annualPayment = annualPayment,
    )

    // Max and Trial carry no unit price, so fuUnitPrice is ignored for them.
    nekonecnaTariffId -> RadostTariff.Max(
        title = title,
        color = color,
        price = price,
        chargePeriodDays = chargePeriodDays,
        dataAllowance = dataQuantity,
        voiceAllowance = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        annualPayment = annualPayment,
    )

    trialTariffId -> RadostTariff.Trial(
        title = title,
        color = color,
        price = price,
        chargePeriodDays = chargePeriodDays,
        dataAllowance = dataQuantity,
        voiceAllowance = voiceQuantity!!,
        euRoamingAllowance = euRoamingAllowance,
        annualPayment = annualPayment,
    )

    else -> error("Unknown Radost tariff ID: $tariffId")
}
