/*
 * Lists the two period units, month and year, used for tariffs.
 */
package sk.o2.radost.tariff

enum class TimePeriod {
    MONTH,
    YEAR,
    ;
}
