/*
 * Holds a UCropView reference in a final field behind the qa.c_2 interface.
 */
package app.crop2;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewHolder implements qa.c_2 {

    public final UCropView cropView;

    public CropViewHolder(UCropView uCropView) {
        this.cropView = uCropView;
    }
}
