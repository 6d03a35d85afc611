/*
 * Declares an empty singleton object that has no members.
 */
package sk.o2.radost.onboarding

object FaceRecoConstants
