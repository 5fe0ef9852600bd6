/*
 * Sends the chosen products to Api2 on the IO dispatcher and wraps the first returned item in a
 * StatusMessage carrying a ProjectInfo. It throws HttpException for a failed response, a null
 * body, or a null or empty item list.
 */
package app.products

import api.Api2
import app.project.model.ProjectInfo
import app.ui2.StatusMessage
import app.util.toLocalDateTimeMillis
import common.pairs.LabelTriple
import dto.PurchaseItemDto
import dto.PurchaseRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** ### Класс-реализация интерфейса [PurchaseUseCase], отправляющий data-класс покупки [PurchaseRequestDto] в репозиторий [Api2] */
class SendPurchaseUseCaseImpl(
    private val repository: Api2
) : PurchaseUseCase {
    /**
     * ### Отправляет покупки продуктов
     *
     * @param list [LabelTriple] список покупаемых продуктов
     *
     * @throws HttpException
     *
     * @return [StatusMessage] - Статус сообщения */
    override suspend fun sendPurchase(list: List<LabelTriple>): StatusMessage<ProjectInfo> = withContext(Dispatchers.IO) {
        // Each LabelTriple is destructured as id, type and quantity, then passed to
        // PurchaseItemDto in the order type, id, quantity.
        val request = PurchaseRequestDto(
            items = list.map { (id, type, quantity) -> PurchaseItemDto(type, id, quantity) }
        )
        val response = repository.sendPurchase(request)
        val body = response.body()
        return@withContext if (response.isSuccessful && body != null && !body.items.isNullOrEmpty()) {
            // Only the first returned item is used; any further items in the response are ignored.
            body.items.first().let {
                // isSuccessful is always true here, because this branch is reached only when
                // response.isSuccessful holds. A null description becomes an empty string.
                StatusMessage(
                    data = ProjectInfo(
                        id = it.id,
                        teamId = it.teamId,
                        description = it.description ?: "",
                        name = it.name,
                        creationDate = it.creationDate.toLocalDateTimeMillis(),
                        sortOrder = it.sortOrder,
                        isDeleted = it.isDeleted,
                        isPrivate = it.isPrivate,
                        isFavorite = it.isFavorite,
                    ),
                    isSuccessful = response.isSuccessful,
                )
            }
        } else throw HttpException(response)
    }
}
