/*
 * Loads products from Api on the IO dispatcher and maps each response item to a ProductInfo. It
 * throws HttpException when the response is unsuccessful or its body is null.
 */
package app.products

import api.Api
import app.project.model.ProductInfo
import app.project.model.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** ### Класс-реализация интерфейса [ProductsInfoUseCase], предоставляющий получение списка продуктов из репозитория [Api] */
class GetProductsInfoUseCaseImpl(
    private val repository: Api
) : ProductsInfoUseCase {
    /**
     * ### Получает список продуктов
     *
     * @throws HttpException
     *
     * @return [List] - Список продуктов */
    override suspend fun getProducts(): List<ProductInfo> = withContext(Dispatchers.IO) {
        val response = repository.getProducts()
        val body = response.body()
        return@withContext if (response.isSuccessful && body != null) {
            body.items.map {
                // A null icon becomes an empty string. A type that matches no ProductType entry's
                // code falls back to ProductType.UNKNOWN.
                ProductInfo(
                    id = it.id,
                    title = it.name,
                    description = it.description,
                    isActive = it.isActive,
                    iconUrl = it.icon ?: "",
                    type = ProductType.entries.find { type -> it.type == type.code } ?: ProductType.UNKNOWN,
                    price = it.price
                )
            }
        } else throw HttpException(response)
    }
}
