package sk.o2.radost.purchase.done;

public final class R {
    public static final class raw {}
}
