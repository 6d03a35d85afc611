/*
 * Dagger factory with no dependencies that builds a new, argument-less LoadedSubscriberMapperImpl
 * on every get() call.
 */
package sk.o2.radost.user.subscriber.di

import dagger.internal.Factory
import sk.o2.complex.LoadedSubscriberMapper
import sk.o2.radost.user.subscriber.LoadedSubscriberMapperImpl

class SubscriberAppModule_LoadedSubscriberMapperFactory : Factory<LoadedSubscriberMapper> {
    override fun get(): LoadedSubscriberMapper = LoadedSubscriberMapperImpl()
}
