package sk.o2.esim

import sk.o2.base.Id

/** The carrier's token that lets the eSIM SDK act for one subscriber. */
@JvmInline
value class EsimValidationToken(override val value: String) : Id
