/*
 * Implements CropCallback by keeping the UCropActivity passed in; it declares no other members.
 */
package app.crop;

import app.cropcallback.CropCallback;

import com.yalantis.ucrop.UCropActivity;

public final class CropCallbackHolder implements CropCallback {
    public final UCropActivity activity;

    public CropCallbackHolder(UCropActivity activity) {
        this.activity = activity;
    }
}
