package sk.o2.radost.base;

public final class R {
    public static final class attr {}

    public static final class color {}

    public static final class dimen {}

    public static final class drawable {}

    public static final class font {}

    public static final class id {}

    public static final class layout {}

    public static final class raw {}

    public static final class string {}

    public static final class style {}

    public static final class styleable {
        public static final int[] AttrSet2130904539 = {2130904539};
        public static final int[] AttrSet2130903119 = {2130903119, 2130904558};
        public static final int[] AttrSet2130903176 = {2130903176, 2130904567};
        public static final int[] AttrSet2130904124 = {2130904124, 2130904127, 2130904129, 2130904130};
        public static final int[] AttrSet2130903055 = {2130903055, 2130903119, 2130904479, 2130904539};
    }
}
