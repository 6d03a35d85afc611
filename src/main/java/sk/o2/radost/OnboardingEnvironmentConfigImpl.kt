/*
 * Implements OnboardingEnvironmentConfig with an empty, stateless, module-internal class.
 */
package sk.o2.radost

internal class OnboardingEnvironmentConfigImpl : OnboardingEnvironmentConfig
