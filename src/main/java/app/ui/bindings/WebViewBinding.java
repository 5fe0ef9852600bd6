/*
 * Holds a ConstraintLayout root and the WebView inside it. getRoot returns the root, so the
 * WebView is reached only through its field.
 */
package app.ui.bindings;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
