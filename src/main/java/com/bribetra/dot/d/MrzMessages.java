/*
 * Maps each MrzField to a MessageResource built from integer ids, all in one static table filled
 * when the class loads.
 */
package com.bribetra.dot.d;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class MrzMessages {
    public static final Object messages;

    static {
        // Ten entries: document type, country code, sex and optional get a second id, and the
        // other six get only one.
        messages = MapsKt.h(new Pair[]{new Pair(MrzField.DOCUMENT_TYPE, new MessageResource(2131886443, Integer.valueOf(2131886444))), new Pair(MrzField.COUNTRY_CODE, new MessageResource(2131886445, Integer.valueOf(2131886446))), new Pair(MrzField.DOCUMENT_NUMBER, new MessageResource(2131886448)), new Pair(MrzField.SURNAME, new MessageResource(2131886449)), new Pair(MrzField.GIVEN_NAMES, new MessageResource(2131886450)), new Pair(MrzField.SEX, new MessageResource(2131886456, Integer.valueOf(2131886457))), new Pair(MrzField.NATIONALITY, new MessageResource(2131886451)), new Pair(MrzField.BIRTH_DATE, new MessageResource(2131886452)), new Pair(MrzField.EXPIRATION_DATE, new MessageResource(2131886453)), new Pair(MrzField.OPTIONAL, new MessageResource(2131886454, Integer.valueOf(2131886455)))});
    }
}
