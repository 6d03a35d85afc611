package sk.o2.net

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

/** Sends [text]'s result as the request's whole body, as text/plain. */
fun HttpRequestBuilder.plainTextBody(text: () -> String) {
    setBody(TextContent(text(), ContentType.Text.Plain))
}
