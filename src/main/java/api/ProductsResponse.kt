package api

import com.google.gson.annotations.SerializedName

/**
 * Answer of /api/mobile/products: the premium plans on sale.
 */
class ProductsResponse(
    @SerializedName("items") val items: List<ProductDto>
)

/**
 * One plan; type is the plan family code (see ProductType), price is in the store's currency.
 */
class ProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("icon") val icon: String?,
    @SerializedName("type") val type: Int,
    @SerializedName("price") val price: Double
)
