/*
 * Marker interface with no members; InputValidator is the shown implementation.
 */
package sk.o2.validation

interface Validator
