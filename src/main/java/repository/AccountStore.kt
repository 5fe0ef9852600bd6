package repository

/** The user's local data: every table of the app's data and change-log databases. */
interface AccountStore {
    /** Empties the tables when the account is gone. */
    fun reset()

    /** Empties the tables on logout. */
    fun clear()
}
