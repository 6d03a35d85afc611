package sk.o2.formatter
