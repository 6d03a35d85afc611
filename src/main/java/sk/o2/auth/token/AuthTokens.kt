/*
 * A shared token pair that holds constant dummy strings for both the access and refresh tokens.
 */
package sk.o2.auth.token

val dummyTokens = AccessAndRefreshTokens(
    accessToken = AccessToken("DUMMY_ONBOARDING_ACCESS_TOKEN"),
    refreshToken = RefreshToken("DUMMY_ONBOARDING_REFRESH_TOKEN")
)
