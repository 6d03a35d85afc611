package sk.o2.radost.easteregg.ui;

public final class R {
    public static final class drawable {
    }
}
