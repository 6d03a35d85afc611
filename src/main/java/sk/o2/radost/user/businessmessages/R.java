package sk.o2.radost.user.businessmessages;

public final class R {
    public static final class drawable {
    }
}
