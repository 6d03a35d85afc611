/*
 * An OkHttp interceptor that calls the deletion callback on any 404 response, unless the request
 * carries an Ignore tag. The response is returned unchanged either way.
 */
package sk.o2.ocr.utils

import okhttp3.Interceptor
import okhttp3.Response
import sk.o2.ocr.data.TransactionDeletedCallback

class TransactionDeletedInterceptor(
    private val callback: TransactionDeletedCallback
) : Interceptor {
    interface Callback

    internal class Ignore

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val ignore = request.tag(Ignore::class.java) != null
        val response = chain.proceed(request)
        if (!ignore && response.code == 404) {
            callback.onTransactionDeleted()
        }
        return response
    }
}
