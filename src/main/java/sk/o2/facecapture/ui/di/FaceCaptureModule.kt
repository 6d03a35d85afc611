/*
 * Empty Dagger module for the face capture screen, declaring no bindings.
 */
package sk.o2.facecapture.ui.di

import dagger.Module

@Module
class FaceCaptureModule
