package sk.o2.radost.user.esim.manualinstallation.laststep
