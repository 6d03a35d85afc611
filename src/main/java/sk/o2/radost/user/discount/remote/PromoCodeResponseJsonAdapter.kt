/*
 * Reads and writes PromoCodeResponse as a JSON object whose only known key is
 * subscriberPromotions, and hands that value to an ApiPromoCodeWrappers adapter obtained from the
 * Moshi instance. Unlike the other adapters here, this field is optional: an absent key or a JSON
 * null leaves wrappers null instead of throwing.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PromoCodeResponseJsonAdapter(moshi: Moshi): JsonAdapter<PromoCodeResponse>() {
    val options: JsonReader.Options=JsonReader.Options.of("subscriberPromotions")
    val wrappersAdapter: JsonAdapter<ApiPromoCodeWrappers?> = moshi.adapter(ApiPromoCodeWrappers::class.java, emptySet(), "wrappers")

    /**
     * Unknown keys are skipped, and if subscriberPromotions appears twice the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        reader.beginObject()
        var wrappers: ApiPromoCodeWrappers?=null
        while(reader.hasNext()){
            when(reader.selectName(options)){
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
                0->{
                    wrappers=wrappersAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PromoCodeResponse(wrappers=wrappers)
    }

    override fun toJson(writer: JsonWriter, value: PromoCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriberPromotions")
        wrappersAdapter.toJson(writer,value.wrappers)
        writer.endObject()
    }
    public override fun toString(): String="GeneratedJsonAdapter(PromoCodeResponse)"
}
