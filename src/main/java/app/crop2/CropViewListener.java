/*
 * Keeps a final UCropView reference for an implementation of the qa.d interface.
 */
package app.crop2;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewListener implements qa.d {

    public final UCropView cropView;

    public CropViewListener(UCropView uCropView) {
        this.cropView = uCropView;
    }
}
