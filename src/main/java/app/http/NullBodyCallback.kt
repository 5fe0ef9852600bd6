/*
 * Retrofit callback that resumes a cancellable continuation with the call's outcome. A successful
 * response with a body resumes with that body, and a non-2xx response resumes with an
 * HttpException. A transport failure from onFailure is passed on unchanged.
 */
package app.http

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * [Callback] для вызовов [Call] с non-null телом ответа; пустое тело завершается [KotlinNullPointerException].
 */
internal class NullBodyCallback(
  private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    if (response.isSuccessful) {
      val body = response.body()

      if (body == null) {
        // Requests built by Retrofit carry an Invocation tag, and its Method gives the declaring
        // class and method name used in the message.
        val invocation = call.request().tag(Invocation::class.java)!!
        val method = invocation.method()

        val exception = KotlinNullPointerException(
          "Response from " + method.declaringClass.name + '.' + method.name +
            " was null but response body type was declared as non-null"
        )

        continuation.resumeWithException(exception)
      } else {
        continuation.resume(body)
      }
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onFailure(call: Call<Any?>, t: Throwable) {
    continuation.resumeWithException(t)
  }
}
