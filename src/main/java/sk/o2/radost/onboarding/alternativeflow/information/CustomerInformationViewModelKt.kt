package sk.o2.radost.onboarding.alternativeflow.information
