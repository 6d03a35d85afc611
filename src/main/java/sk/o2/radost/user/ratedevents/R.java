package sk.o2.radost.user.ratedevents;

public final class R {
    public static final class drawable {}
}
