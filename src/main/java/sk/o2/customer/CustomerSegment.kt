/*
 * Lists the two customer segments: resident and business.
 */
package sk.o2.customer

enum class CustomerSegment {
    RESIDENT,
    BUSINESS
}
