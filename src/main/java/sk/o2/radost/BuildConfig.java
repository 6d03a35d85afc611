package sk.o2.radost;

public final class BuildConfig {}
