package sk.o2.base

/** A typed identifier: a non-empty string under its own type, e.g. TariffId or Msisdn. */
interface Id {
    val value: String
}
