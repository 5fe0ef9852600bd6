// Stand-in for Google Play Billing's Purchase (the library is not served here). Only a test makes
// one and hands it to BillingClient.setTestPurchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    /** The product ids the purchase's JSON names ("productIds", or the older "productId"). */
    public List<String> getProducts() {
        List<String> ids = new ArrayList<>();
        JSONObject json = json();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) ids.add(array.optString(i));
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }

    public String getPurchaseToken() { return json().optString("purchaseToken", json().optString("token")); }

    public int getQuantity() { return json().optInt("quantity", 1); }

    private JSONObject json() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
