/*
 * Declares an internal mapper class with no members in the liveness-check data package.
 */
package sk.o2.livenesscheck.data

internal class LivenessCheckMapper
