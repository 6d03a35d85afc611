// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package compat;

/** The SDK's shared helper for subscriptions on API 30 and higher. */
public final class SubscriptionCompat {
    public static SubscriptionCompat instance;
}
