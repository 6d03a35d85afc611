package sk.o2.radost.user.overusagedetails.impl
