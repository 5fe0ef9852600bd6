package app.products

import app.project.model.ProjectInfo
import app.ui2.StatusMessage
import common.pairs.LabelTriple

/** ### Интерфейс [PurchaseUseCase], описывающий контракт отправки data-класса покупки [dto.PurchaseRequestDto] в репозиторий [api.Api2] */
interface PurchaseUseCase {

    /**
     * ### Отправляет покупки продуктов
     *
     * @param list [LabelTriple] список покупаемых продуктов
     *
     * @throws HttpException
     *
     * @return [StatusMessage] - Статус сообщения */
    suspend fun sendPurchase(list: List<LabelTriple>): StatusMessage<ProjectInfo>
}
