package sk.o2.ocr.data
