/*
 * Declares an internal interface with no members, visible only within this module.
 */
package sk.o2.radost

internal interface OnboardingEnvironmentConfig
