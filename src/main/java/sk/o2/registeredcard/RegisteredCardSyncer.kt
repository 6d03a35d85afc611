/*
 * Declares one non-suspending sync() call that returns no result.
 */
package sk.o2.registeredcard

interface RegisteredCardSyncer {
    fun sync()
}
