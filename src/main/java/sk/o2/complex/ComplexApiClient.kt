package sk.o2.complex

import sk.o2.complex.model.ApiComplex

interface ComplexApiClient {
    suspend fun complex(): ApiComplex
}
