package app.http

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [Callback] для вызовов [Call], возвращающий результат запроса в виде ответа [Response].
 */
internal class RawResponseCallback(
  private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

  /**
   * Every response resumes normally, non-2xx included, so callers must check isSuccessful
   * themselves.
   */
  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    // resume с ответом
    continuation.resume(response)
  }

  /**
   * Only transport failures resume with an exception.
   */
  override fun onFailure(call: Call<Any?>, t: Throwable) {
    // resumeWithException с исключением
    continuation.resumeWithException(t)
  }
}
