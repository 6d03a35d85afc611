package sk.o2.radost.user.discount;

public final class R {}
