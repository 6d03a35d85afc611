package sk.o2.radost.onboarding.push;

public final class R {
}
