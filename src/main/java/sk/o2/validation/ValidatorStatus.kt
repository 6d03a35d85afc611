package sk.o2.validation

/** Where a field's validation stands: not run yet, waiting out the debounce, or its result. */
enum class ValidatorStatus {
    None,
    Pending,
    Valid,
    Invalid,
}
