package sk.o2.permissions
