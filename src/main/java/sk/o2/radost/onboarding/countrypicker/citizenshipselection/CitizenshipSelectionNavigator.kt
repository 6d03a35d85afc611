package sk.o2.radost.onboarding.countrypicker.citizenshipselection

/**
 * Marker interface with no members, implemented by CitizenshipSelectionController.
 */
interface CitizenshipSelectionNavigator
