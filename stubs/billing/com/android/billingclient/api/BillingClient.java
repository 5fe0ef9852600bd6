// Stand-in for Google Play Billing's BillingClient (the library is not served here). It connects at
// once, answers product-detail queries for the ids asked (those of the type asked; the lifetime ones
// are one-time products), and answers unpaid: no purchases, and a launched purchase flow ends
// cancelled. Only a test's call to setTestPurchases gives purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** The stand-in's one price for every product, in micros of its currency. */
    static final long PRICE_MICROS = 1_000_000L;
    static final String PRICE_CURRENCY = "USD";

    private static volatile List<Purchase> testPurchases = Collections.emptyList();

    /** For tests only: the purchases that queries and purchase flows report from now on. */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() { return new BillingClient(listener); }
    }

    private static BillingResult result(int code, String message) { return new BillingResult(code, message); }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // Google Play answers only with the products of the type asked; here, as the app sells
            // them, the lifetime products are one-time products and all others subscriptions.
            if (product.productId.contains("lifetime") != ProductType.INAPP.equals(product.productType)) continue;
            details.add(new ProductDetails(product.productId, product.productType, PRICE_MICROS, PRICE_CURRENCY));
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>());
            return;
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>(testPurchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        BillingResult launched = result(BillingResponseCode.OK, "");
        List<Purchase> purchases = testPurchases;
        if (listener != null) {
            if (purchases.isEmpty()) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no purchase in the stand-in"), null);
            } else {
                listener.onPurchasesUpdated(launched, new ArrayList<>(purchases));
            }
        }
        return launched;
    }
}
