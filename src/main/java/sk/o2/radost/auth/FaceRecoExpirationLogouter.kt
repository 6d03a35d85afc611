package sk.o2.radost.auth

/**
 * Ends the onboarding session when the face-recognition transaction can go no further (no attempt
 * left at a step); [FaceRecoLogoutArgs] tell which transaction, step and why.
 */
interface FaceRecoExpirationLogouter {
    suspend fun logout(args: FaceRecoLogoutArgs)
}
