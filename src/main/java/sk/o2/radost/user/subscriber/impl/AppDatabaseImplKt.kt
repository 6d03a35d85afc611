package sk.o2.radost.user.subscriber.impl
