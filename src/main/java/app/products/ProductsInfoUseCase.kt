package app.products

import app.project.model.ProductInfo

/** ### Интерфейс [ProductsInfoUseCase], описывающий контракт для получения списка продуктов из репозитория [api.Api] */
interface ProductsInfoUseCase {
    /**
     * GetProductsInfoUseCaseImpl throws HttpException on a failed response or a null body.
     */
    suspend fun getProducts(): List<ProductInfo>
}
