package sk.o2.radost.user.roaming;

public final class R {
    public static final class drawable {}

    public static final class raw {}
}
