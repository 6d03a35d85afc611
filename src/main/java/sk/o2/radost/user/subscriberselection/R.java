package sk.o2.radost.user.subscriberselection;

public final class R {

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class layout {
    }
}
