package sk.o2.radost.purchase.documenttypeselection;

public final class R {
    public static final class drawable {}
}
