/*
 * Declares CallDurationFormatter as an empty class with no members or state.
 */
package sk.o2.formatter

class CallDurationFormatter
