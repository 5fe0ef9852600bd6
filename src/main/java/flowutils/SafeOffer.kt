package flowutils

import app.util2.CommonUtils
import app.util2.safeOffer
import kotlinx.coroutines.channels.SendChannel

/** Offers [value] to this channel without suspending: false when it is closed or has no room. */
fun <E> SendChannel<E>.safeOffer(value: E): Boolean = CommonUtils.safeOffer(this, value)
