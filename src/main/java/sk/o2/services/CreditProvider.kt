/*
 * Single-method contract for applying credit to a given service.
 */
package sk.o2.services

interface CreditProvider {
    fun applyCredit(service: Service)
}
