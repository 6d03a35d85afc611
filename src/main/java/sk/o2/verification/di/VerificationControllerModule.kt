/*
 * An empty Dagger module that adds no bindings of its own.
 */
package sk.o2.verification.di

import dagger.Module

@Module
@Suppress("EmptyClassBlock")
class VerificationControllerModule
