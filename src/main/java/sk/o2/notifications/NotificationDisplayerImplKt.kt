package sk.o2.notifications
