/*
 * Builds a DotInitializerImpl from the context held by the InstanceFactory and an
 * IengineLicenseResourceProvider created in place, so the license resource is always
 * R.raw.iengine.
 */
package sk.o2.radost.dot.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import sk.o2.radost.di.IengineLicenseResourceProvider
import sk.o2.radost.di.OnboardingImplModule_DotLicenseResourceProviderFactory
import sk.o2.radost.dot.DotInitializer
import sk.o2.radost.dot.DotInitializerImpl

internal class DotModule_DotInitializerFactory(
  private val contextProvider: InstanceFactory<Context>,
  dotLicenseResourceProviderProvider: OnboardingImplModule_DotLicenseResourceProviderFactory,
) : Factory<DotInitializer> {

  /**
   * Each get call creates a fresh initializer.
   */
  override fun get(): DotInitializer = DotInitializerImpl(contextProvider.get(),
      IengineLicenseResourceProvider())

  companion object
}
