package sk.o2.radost.user.selectsubscriber;

public final class R {

    public static final class id {
    }

    public static final class layout {
    }

    public static final class raw {
    }
}
