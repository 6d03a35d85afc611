package sk.o2.radost.intro;

public final class R {

    public static final class drawable {
    }

    public static final class id {
    }
}
