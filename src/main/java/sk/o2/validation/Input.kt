/*
 * Pairs a field value with an immediate flag, which validate leaves false.
 */
package sk.o2.validation

data class Input(val value: String, val immediate: Boolean = false)
