package data.fetch

interface DataFetcher {
	/**
	 * Suspends and returns Any, so callers must cast the result.
	 */
	suspend fun fetch(value: String, ss_ex: ArrayList<Any>): Any
}
