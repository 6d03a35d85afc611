package sk.o2.radost.settings.ui
