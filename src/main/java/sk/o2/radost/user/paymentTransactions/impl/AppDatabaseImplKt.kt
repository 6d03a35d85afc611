package sk.o2.radost.user.paymentTransactions.impl
