/*
 * Factory functions that return a fresh InputValidator on each call, each backed by the
 * RegexHelper predicate for its field. Every field therefore gets its own debounced status flow.
 */
package sk.o2.validation

import sk.o2.regex.RegexHelper

fun EmailValidator(): InputValidator = InputValidator(RegexHelper::isValidEmail)

fun ZipCodeValidator(): InputValidator = InputValidator(RegexHelper::isValidZip)

fun CityValidator(): InputValidator = InputValidator(RegexHelper::isValidCity)

fun StreetNumberValidator(): InputValidator = InputValidator(RegexHelper::isValidStreetNumber)

fun StreetNameValidator(): InputValidator = InputValidator(RegexHelper::isValidStreetName)
