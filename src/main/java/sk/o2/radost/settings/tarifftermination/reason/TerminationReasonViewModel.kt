package sk.o2.radost.settings.tarifftermination.reason
