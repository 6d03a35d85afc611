package sk.o2.services

/** What activating the service costs: its recurring charge, else its price, else nothing. */
val Service.activationPrice: Double
    get() = recurringChargePriceWithVAT ?: priceWithVAT ?: 0.0

/** What resetting or refreshing the service costs. */
val Service.resetRefreshPrice: Double
    get() = resetPrice
