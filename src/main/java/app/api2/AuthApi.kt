package app.api2

import app.http.z_2
import annotations.o_2

interface AuthApi {
    /**
     * Suspending call with no arguments; its result payload type is Unit.
     */
    @o_2("/api/auth/deactivate")
    suspend fun deactivateAccount(): z_2<Unit>
}
