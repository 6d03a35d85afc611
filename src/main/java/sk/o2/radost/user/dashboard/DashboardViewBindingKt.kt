package sk.o2.radost.user.dashboard
