package sk.o2.radost.onboarding;

/**
 * The onboarding module's build constants (what the Android build generates for a module): this
 * build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
