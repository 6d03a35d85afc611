package sk.o2.radost.base.ui.cardregistration
