/*
 * A named approval and whether it was given.
 */
package sk.o2.radost.onboarding.data

data class Approval(val name: String, val approved: Boolean)
