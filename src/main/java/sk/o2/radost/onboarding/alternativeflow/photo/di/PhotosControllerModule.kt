/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dagger.Module

@Module
class PhotosControllerModule
