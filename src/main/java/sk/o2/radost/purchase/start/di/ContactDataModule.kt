/*
 * Declares an empty Dagger module that contributes no provider methods or bindings.
 */
package sk.o2.radost.purchase.start.di

import dagger.Module

@Module
class ContactDataModule
