/*
 * Internal Dagger module class for the port-in screens, with an empty class body.
 */
package sk.o2.radost.settings.portin.di

import dagger.Module

@Module
internal class PortInModule
