package app.http

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * [Callback] для вызовов [Call], возвращающий результат запроса приложения.
 */
internal class ResponseCallback(
  private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    // A successful response with an empty body resumes with null, not an error.
    if (response.isSuccessful) {
      // resume с ответом
      continuation.resume(response.body())
    } else {
      // resumeWithException с ошибкой http
      continuation.resumeWithException(HttpException(response))
    }
  }

  /**
   * Any transport failure is rethrown in the caller's coroutine as is.
   */
  override fun onFailure(call: Call<Any?>, t: Throwable) {
    // resumeWithException с исключением
    continuation.resumeWithException(t)
  }
}
