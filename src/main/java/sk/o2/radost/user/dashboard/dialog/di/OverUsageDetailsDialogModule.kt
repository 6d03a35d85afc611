/*
 * Empty Dagger module: it adds no bindings to any graph.
 */
package sk.o2.radost.user.dashboard.dialog.di

import dagger.Module

@Module
class OverUsageDetailsDialogModule
