package sk.o2.base.view;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class id {
    }

    public static final class styleable {

        public static final int[] attributes = {2130903173, 2130903736, 2130903737, 2130903739, 2130903740, 2130904565};
    }
}
