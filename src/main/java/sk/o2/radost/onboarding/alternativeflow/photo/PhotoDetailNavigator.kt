/*
 * Marker interface implemented by PhotoDetailController; it declares no members.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

interface PhotoDetailNavigator
