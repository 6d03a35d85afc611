package sk.o2.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells [callback] when the backend answers 410 Gone (the session or transaction behind the call
 * has expired); the response itself goes on to the caller unchanged.
 */
class GoneInterceptor(private val callback: Callback) : Interceptor {

    interface Callback {
        fun onGone()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 410) {
            callback.onGone()
        }
        return response
    }
}
