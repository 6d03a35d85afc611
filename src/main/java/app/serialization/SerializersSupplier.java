/*
 * Produces one of several objects, chosen by the int i given at construction. The choices are list
 * serializers for tariffs, accumulated charges or service terms, the invoice payment type
 * serializer, a CrossFadeChangeHandler, or the result of a Json setup call. Cases 0, 2, 3 and 4
 * construct a new object on every invoke.
 */
package app.serialization;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import sk.o2.complex.model.ApiAccumulatedCharge;
import sk.o2.complex.model.ApiInvoicePaymentType;
import sk.o2.complex.model.ApiSubscriber;
import sk.o2.complex.model.ApiTariff;
import sk.o2.complex.model.ApiUsageSummary;
import sk.o2.complex.model.ServiceTerm;
import sk.o2.complex.model.ServiceTermsWrapper;
import sk.o2.conductor.changehandler.CrossFadeChangeHandler;
import sk.o2.serialization.ExtensionsKt;
import sk.o2.user.db.UserModuleLambda;

public final class SerializersSupplier implements Function0 {

    public final int i;

    public SerializersSupplier(int i1) {
        i = i1;
    }


    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // Reading a companion field is a static field access, so Java initialises the
                // owning class before the serializer expression runs.
                ApiSubscriber.Companion companion = ApiSubscriber.Companion;
                return new ArrayListSerializer<>(ApiTariff.$serializer.INSTANCE);
            case 1:
                ApiSubscriber.Companion companion3 = ApiSubscriber.Companion;
                return ApiInvoicePaymentType.Companion.serializer();
            case 2:
                ApiUsageSummary.Companion companion5 = ApiUsageSummary.Companion;
                return new ArrayListSerializer<>(ApiAccumulatedCharge.$serializer.INSTANCE);
            case 3:
                ServiceTermsWrapper.Companion companion7 = ServiceTermsWrapper.Companion;
                return new ArrayListSerializer<>(ServiceTerm.$serializer.INSTANCE);
            case 4:
                return new CrossFadeChangeHandler();
            // Any i outside 0 to 4 lands here. It returns JsonKt.a applied to Json.d and a
            // UserModuleLambda built with 7.
            default:
                Lazy lazy = ExtensionsKt.lazyJson;
                return JsonKt.a(Json.d, new UserModuleLambda(7));
        }
    }
}
