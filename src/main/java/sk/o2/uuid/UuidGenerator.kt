/*
 * Supplies new identifier strings; the shown binding returns random version 4 UUIDs.
 */
package sk.o2.uuid

interface UuidGenerator {

  fun generate(): String
}
