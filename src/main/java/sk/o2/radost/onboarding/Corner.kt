/*
 * Names the four corners of a rectangle, one constant each.
 */
package sk.o2.radost.onboarding

enum class Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
