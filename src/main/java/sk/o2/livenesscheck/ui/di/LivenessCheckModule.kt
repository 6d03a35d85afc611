/*
 * Empty Dagger module for the main liveness-check screen, declaring no bindings.
 */
package sk.o2.livenesscheck.ui.di

import dagger.Module

@Module
internal class LivenessCheckModule
