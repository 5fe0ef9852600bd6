package app.db.flow

import account.model.UserInfo
import app.model.ProfileEntity
import app.util2.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Представляет поток данных профиля пользователя.
 * Преобразует каждое обновление из сущности [ProfileEntity] в [UserInfo];
 * если преобразование не удалось, отдаёт пустого пользователя.
 */
class UserInfoFlow(
    private val upstream: Flow<ProfileEntity>,
) : Flow<UserInfo?> {
    /**
     * Cold wrapper: each collect maps a fresh upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<UserInfo?>) {
        upstream.collect(UserInfoFlowCollector(collector))
    }

    private class UserInfoFlowCollector(
        private val downstream: FlowCollector<UserInfo?>,
    ) : FlowCollector<ProfileEntity?> {
        /**
         * Takes nullable entities although upstream is non-null. A null or unconvertible entity
         * becomes the placeholder with id -1, so downstream never receives null.
         */
        override suspend fun emit(value: ProfileEntity?) {
            downstream.emit(
                CommonUtils.toUserInfo(value)
                    ?: UserInfo(-1, "", "", "", "", false, false, false, "", "", 0, 1)
            )
        }
    }
}
