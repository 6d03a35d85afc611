/*
 * Builds a new OnboardingApiHelper on each get(), fetching Json from its provider at that moment.
 */
package sk.o2.radost.onboarding

import dagger.internal.Factory

import javax.inject.Provider

import kotlinx.serialization.json.Json

public class OnboardingApiHelper_Factory(
  private val json: Provider<Json>,
) : Factory<OnboardingApiHelper> {
  override fun `get`(): OnboardingApiHelper = OnboardingApiHelper(json.`get`())

  public companion object
}
