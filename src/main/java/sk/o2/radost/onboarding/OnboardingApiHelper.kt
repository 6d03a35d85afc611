/*
 * Holds the shared Json used to decode onboarding error bodies.
 */
package sk.o2.radost.onboarding

import javax.inject.Inject

import kotlinx.serialization.json.Json

import sk.o2.base.di.SingleInstance

@SingleInstance
class OnboardingApiHelper @Inject constructor(
    val json: Json,
)
