/*
 * The start action moves onboarding on to the document type selection screen.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.startActionClicked() {
    navigate { openDocumentTypeSelection() }
}
