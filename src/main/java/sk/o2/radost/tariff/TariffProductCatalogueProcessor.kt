/*
 * Turns the product catalogue into stored tariffs: process converts each entry with toRadostTariff
 * and passes the results to saveTariffs, which also drops stored tariffs missing from them.
 * Entries that are not full details, or whose id is unknown, are skipped. A missing required field
 * or an unsupported allowance type throws instead and aborts the whole save.
 */
package sk.o2.radost.tariff

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.productcatalogue.ApiFullTariffDetails
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ApiTariffDetails
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

@ContributesIntoSet(AppScope::class)
@Inject
class TariffProductCatalogueProcessor(
    private val tariffDao: TariffDao,
) : ProductCatalogueProcessor {

    override fun process(apiProductCatalogue: ApiProductCatalogue) {
        // A catalogue with no tariffs list still calls saveTariffs, with an empty list, rather
        // than skipping the save.
        val radostTariffs = apiProductCatalogue.tariffs?.mapNotNull { it.toRadostTariff() }.orEmpty()
        tariffDao.saveTariffs(radostTariffs)
    }

    /**
     * Allowance parsing runs before the id check, so even a full-detail entry with an unknown id
     * throws when its allowances are missing or of the wrong type.
     */
    private fun ApiTariffDetails.toRadostTariff(): RadostTariff? = when (this) {
        is ApiFullTariffDetails -> {
            val recurringCharge = this.recurringCharge
            val additionalData = this.additionalData
            // This destructures FuAllowance by position, so the four names must stay in the order
            // of its declared properties: data, voice, EU roaming, over-usage price.
            val (dataQuantityString, voiceQuantityString, euRoamingAllowanceString, fuUnitPrice) = when (val allowances = fuAllowances) {
                null -> error("No fuAllowences.")
                is ApiFullTariffDetails.FuAllowancesVoiceSmsData -> error("Unexpected fuAllowances type 'FuAllowancesXmsData' in RA, should be 'FuAllowancesXmsData'.")
                is ApiFullTariffDetails.FuAllowancesXmsData -> {
                    val voiceData = allowances.xms
                    val dataAllowance = allowances.data
                    // Each quantity becomes a display string: a quantity of 10 with unit GB gives
                    // "10 GB", and without a unit the bare quantity is kept. A missing data or EU
                    // roaming quantity throws, while a missing voice quantity stays null.
                    val dataQuantity = dataAllowance.quantity!!.let { quantity -> if (dataAllowance.unit != null) "$quantity ${dataAllowance.unit}" else quantity }
                    val voiceQuantity =
                        voiceData.quantity
                            ?.let { quantity -> if (voiceData.unit != null) "$quantity ${voiceData.unit}" else quantity }
                    val euRoamingAllowance = dataAllowance.euRoamingQuantity!!.let { quantity -> if (dataAllowance.euRoamingUnit != null) "$quantity ${dataAllowance.euRoamingUnit}" else quantity }
                    // The over-usage price comes from the xms allowance, not the data allowance,
                    // and may be null.
                    val fuUnitPrice = voiceData.unitPrice

                    FuAllowance(
                        dataQuantity = dataQuantity,
                        voiceQuantity = voiceQuantity,
                        euRoamingAllowance = euRoamingAllowance,
                        overUsageUnitPrice = fuUnitPrice,
                    )
                }
            }
            // Only the first annual-payment product counts. The value is null when there are no
            // eligible products or none of that kind.
            val annualPayment = eligibleProducts
                ?.filterIsInstance<ApiFullTariffDetails.EligibleProductAnnualPayment>()
                ?.map {
                    val paymentPeriodId = PaymentPeriodId(it.paymentPeriodId)
                    val fuUnitPrice = it.price
                    AnnualPayment(id = paymentPeriodId, price = fuUnitPrice)
                }
                ?.firstOrNull()

            // Subtypes are chosen by the same id rule as in mapper. The fields a subtype needs
            // must be present or the !! throws, and Max and Trial ignore the over-usage price.
            when (TariffId(id)) {
                malaTariffId -> RadostTariff.Min(
                    title = title,
                    color = additionalData?.color!!,
                    price = recurringCharge.price,
                    period = recurringCharge.chargePeriod.toChargePeriodDays(),
                    dataQuantity = dataQuantityString,
                    voiceQuantity = voiceQuantityString!!,
                    euRoamingAllowance = euRoamingAllowanceString,
                    overUsageUnitPrice = fuUnitPrice!!,
                    annualPayment = annualPayment,
                )

                velkaTariffId -> RadostTariff.Mid(
                    title = title,
                    color = additionalData?.color!!,
                    price = recurringCharge.price,
                    period = recurringCharge.chargePeriod.toChargePeriodDays(),
                    dataQuantity = dataQuantityString,
                    voiceQuantity = voiceQuantityString!!,
                    euRoamingAllowance = euRoamingAllowanceString,
                    overUsageUnitPrice = fuUnitPrice!!,
                    annualPayment = annualPayment,
                )

                datovaTariffId -> RadostTariff.Data(
                    title = title,
                    color = additionalData?.color!!,
                    price = recurringCharge.price,
                    period = recurringCharge.chargePeriod.toChargePeriodDays(),
                    dataQuantity = dataQuantityString,
                    euRoamingAllowance = euRoamingAllowanceString,
                    overUsageUnitPrice = fuUnitPrice!!,
                    annualPayment = annualPayment,
                )

                nekonecnaTariffId -> RadostTariff.Max(
                    title = title,
                    color = additionalData?.color!!,
                    price = recurringCharge.price,
                    period = recurringCharge.chargePeriod.toChargePeriodDays(),
                    dataQuantity = dataQuantityString,
                    voiceQuantity = voiceQuantityString!!,
                    euRoamingAllowance = euRoamingAllowanceString,
                    annualPayment = annualPayment,
                )

                trialTariffId -> RadostTariff.Trial(
                    title = title,
                    color = additionalData?.color!!,
                    price = recurringCharge.price,
                    period = recurringCharge.chargePeriod.toChargePeriodDays(),
                    dataQuantity = dataQuantityString,
                    voiceQuantity = voiceQuantityString!!,
                    euRoamingAllowance = euRoamingAllowanceString,
                    annualPayment = annualPayment,
                )

                else -> null
            }
        }

        else -> null
    }
}
