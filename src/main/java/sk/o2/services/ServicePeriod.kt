/*
 * Names the period kinds a service can have, including PER_USE and NONE.
 */
package sk.o2.services

enum class ServicePeriod {
    DAY,
    DAY_IF_USED,
    WEEK,
    FOUR_WEEKS,
    MONTH,
    PER_USE,
    NONE,
    HOUR,
}
