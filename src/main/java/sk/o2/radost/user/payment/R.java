package sk.o2.radost.user.payment;

public final class R {
    public static final class layout {}

    public static final class raw {}

    public static final class id {}
}
