package sk.o2.radost.purchase.start;

public final class R {
  public static final class id {}

  public static final class layout {}
}
