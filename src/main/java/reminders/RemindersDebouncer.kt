package reminders

import kotlinx.coroutines.channels.Channel

/** Collects the repeat days the user picks; the view model applies them once they stop coming. */
class RemindersDebouncer {
    val changes = Channel<List<Int>>(Channel.CONFLATED)
    val pending = ArrayList<Int>()
}
