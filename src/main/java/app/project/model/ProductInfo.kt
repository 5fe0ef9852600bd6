package app.project.model

/**
 * A premium plan on sale, as the server lists it (`/api/mobile/products`): its store product id,
 * title and description, whether it is on sale, its icon (empty when none), plan family and price.
 */
data class ProductInfo(
    val id: String,
    val title: String,
    val description: String,
    val isActive: Boolean,
    val iconUrl: String,
    val type: ProductType,
    val price: Double,
)
