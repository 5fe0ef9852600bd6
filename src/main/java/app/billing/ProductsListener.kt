/*
 * Receives the loaded products as a list of LabelTriple values.
 */
package app.billing

import common.pairs.LabelTriple

interface ProductsListener {
    fun onProductsLoaded(products: List<LabelTriple>)
}
