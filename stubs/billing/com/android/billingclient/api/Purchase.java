// Stand-in for Google Play Billing's Purchase (the library is not served here). Only a test makes
// one and hands it to BillingClient.setTestPurchases.
package com.android.billingclient.api;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }
}
