/*
 * Function object that cancels the wrapped Retrofit call, ignoring the given cause.
 */
package app.http

import retrofit2.Call

internal class CallCancelListener(
  private val call: Call<*>
) : (Throwable?) -> Unit {

  override fun invoke(cause: Throwable?) {
    call.cancel()
  }
}
