package sk.o2.radost.onboarding.alternativeflow;

/**
 * Class containing access to resources from the alternative flow module resources.
 */
public final class R {

    public static final class id {
    }

    public static final class layout {
    }

    public static final class style {
    }
}
