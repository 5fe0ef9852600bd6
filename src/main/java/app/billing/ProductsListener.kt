package app.billing

import common.pairs.ProductItem

/**
 * Callback that receives the product list once loading finishes.
 */
interface ProductsListener {
    fun onProductsLoaded(products: List<ProductItem>)
}
