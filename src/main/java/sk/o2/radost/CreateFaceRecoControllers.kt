package sk.o2.radost
