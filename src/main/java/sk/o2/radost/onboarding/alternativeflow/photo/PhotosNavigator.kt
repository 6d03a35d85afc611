/*
 * Marker interface implemented by PhotosController; it declares no members.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

internal interface PhotosNavigator
