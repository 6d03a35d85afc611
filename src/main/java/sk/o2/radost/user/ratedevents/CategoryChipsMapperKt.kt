package sk.o2.radost.user.ratedevents
