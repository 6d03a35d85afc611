package sk.o2.radost;

/**
 * The app's build constants (what the Android build generates for the app module): the version
 * code of the manifest; this build records no source commit.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String GIT_COMMIT = "";
}
