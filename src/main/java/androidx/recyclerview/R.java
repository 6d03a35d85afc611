package androidx.recyclerview;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class styleable {
        public static final int[] a = {16842948, 16842987, 16842993, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903793, 2130904153, 2130904234, 2130904246};
    }
}
