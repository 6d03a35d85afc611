package sk.o2.radost.dashboard;

public final class R {

    public static final class drawable {
    }
}
