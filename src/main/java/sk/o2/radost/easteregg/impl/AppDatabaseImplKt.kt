/*
 * Declares an empty singleton object with no members or behavior.
 */
package sk.o2.radost.easteregg.impl

object AppDatabaseImplKt
