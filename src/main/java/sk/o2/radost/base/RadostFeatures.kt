/*
 * Empty internal class with no members, visible only within its module.
 */
package sk.o2.radost.base

internal class RadostFeatures
