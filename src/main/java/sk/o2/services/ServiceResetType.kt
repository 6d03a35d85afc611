/*
 * Names four reset kinds for a service, with NONE among them.
 */
package sk.o2.services

enum class ServiceResetType {
    RESET,
    ADD,
    SPEED,
    NONE,
}
