package sk.o2.radost.user.payment.data
