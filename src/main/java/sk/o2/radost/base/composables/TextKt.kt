package sk.o2.radost.base.composables
