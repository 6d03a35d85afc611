package sk.o2.radost.onboarding.exit

/**
 * Member-less type that the connect controller implements and passes itself as to its view model.
 */
interface OnboardingConnectNavigator
