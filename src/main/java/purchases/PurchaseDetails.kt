package purchases

import common.pairs.LabelPair

/** A product's Google Play price: product id, formatted price and currency. */
typealias PurchaseDetails = LabelPair
