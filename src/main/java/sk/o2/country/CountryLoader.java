package sk.o2.country;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;

import sk.o2.base.ext.CoroutineExtKt;

public final class CountryLoader implements Function0 {

    public final CountryDao countryDao;

    public CountryLoader(CountryDao countryDao) {
        this.countryDao = countryDao;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every invoke() calls getCountries() again and ties the shared result to GlobalScope,
        // not to any caller's scope.
        return CoroutineExtKt.shareLatest(this.countryDao.getCountries(), GlobalScope.INSTANCE);
    }
}
