/*
 * Converts AccessAndRefreshTokens to and from a JSON object with the keys accessToken and
 * refreshToken, and hands each value to the Moshi adapter for its token type. fromJson reads the
 * keys in any order into local variables and builds the object only after the whole JSON object
 * has been consumed. A key whose value is an explicit null fails at once, while an absent key
 * fails only at construction. toJson writes both keys in a fixed order.
 */
package sk.o2.auth.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken

/**
 * [JsonAdapter] for [AccessAndRefreshTokens].
 */
class AccessAndRefreshTokensJsonAdapter(moshi: Moshi) : JsonAdapter<AccessAndRefreshTokens>() {
    override fun toString(): String = "GeneratedJsonAdapter(AccessAndRefreshTokens)"

    /**
     * Keys not in options are skipped. A repeated key overwrites the earlier value, so
     * {"accessToken":a,"accessToken":b} keeps b.
     */
    override fun fromJson(reader: JsonReader): AccessAndRefreshTokens {
        var accessToken: AccessToken? = null
        var refreshToken: RefreshToken? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = accessTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> refreshToken = refreshTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccessAndRefreshTokens(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessAndRefreshTokens?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        accessTokenAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        refreshTokenAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The order here must match the when branches in fromJson, where 0 is accessToken and 1 is
     * refreshToken.
     */
    private val options = JsonReader.Options.of("accessToken", "refreshToken")
    private val accessTokenAdapter: JsonAdapter<AccessToken> = moshi.adapter(AccessToken::class.java, kotlin.collections.emptySet(), "accessToken")
    private val refreshTokenAdapter: JsonAdapter<RefreshToken> = moshi.adapter(RefreshToken::class.java, kotlin.collections.emptySet(), "refreshToken")
}
