/*
 * Private class with one no-argument invoke function.
 */
package sk.o2.radost.intro.ui

private class ControlsNavigationLambda {
    fun invoke() {
        throw NullPointerException()
    }
}
