/*
 * Fourteen service group kinds, as plain constants with no fields or behaviour.
 */
package sk.o2.services

enum class ServiceGroup {
    PACKAGE,
    SERVICE,
    ADDITIONAL,
    INCLUDED_IN_TARIFF,
    DISCOUNT,
    CREDIT_EXTRA,
    APP,
    TRIAL,
    TERMINATION,
    OTHER,
    VIRTUAL,
    PRICE_HOLDER,
    NO_ASSET,
    SCHEDULED_TARIFF_CHANGE,
}
