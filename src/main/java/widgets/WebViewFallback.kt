package widgets

/** Opens a page in a browser app, under the name the project details screen imports. */
typealias WebViewFallback = shared.WebViewFallback
