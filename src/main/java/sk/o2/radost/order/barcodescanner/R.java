package sk.o2.radost.order.barcodescanner;

public final class R {
    public static final class id {
    }

    public static final class layout {
    }
}
