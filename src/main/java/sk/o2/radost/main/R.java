package sk.o2.radost.main;

public final class R {

    public static final class id {
    }

    public static final class layout {
    }

    public static final class menu {
    }
}
