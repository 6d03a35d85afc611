package sk.o2.radost.settings.tariffservices
