package sk.o2.attemptsexceeded
