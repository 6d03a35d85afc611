/*
 * Module contributed to the app scope that provides one shared RealDynatrace instance as the
 * Dynatrace binding for that scope.
 */
package sk.o2.dynatrace.di

import dagger.Module
import dagger.Provides

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.SingleIn

import sk.o2.base.EnvironmentConfig
import sk.o2.dynatrace.Dynatrace
import sk.o2.dynatrace.RealDynatrace

@Module
@ContributesTo(AppScope::class)
object DynatraceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideDynatrace(
    environmentConfig: EnvironmentConfig,
  ): Dynatrace {
    return RealDynatrace()
  }
}
