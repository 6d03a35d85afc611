package sk.o2.customer

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

/** The logged-in user's customer (the dashboard holds it; its data is stored by [CustomerDao]). */
interface CustomerRepository

@ContributesBinding(AppScope::class)
@Inject
class CustomerRepositoryImpl(
    private val customerDao: CustomerDao,
) : CustomerRepository
