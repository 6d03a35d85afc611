package sk.o2.radost.user.roaming.dialog.renew
