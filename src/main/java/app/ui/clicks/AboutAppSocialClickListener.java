/*
 * Click handler for the about-app screen's social rows, passing one of two stored fragment URLs to
 * showMessage depending on the index fixed at construction.
 */
package app.ui.clicks;

import android.view.View;

import ru.cylara.profile.impl.ui.fragments.AboutAppFragment;

public final class AboutAppSocialClickListener implements View.OnClickListener {

    public final int linkIndex;
    public final AboutAppFragment fragment;

    public AboutAppSocialClickListener(AboutAppFragment fragment, int linkIndex) {
        this.linkIndex = linkIndex;
        this.fragment  = fragment;
    }

    @Override
    public final void onClick(View v) {
        AboutAppFragment fragment = this.fragment;
        switch (linkIndex) {
            // The default label comes first, but case 0 is still matched before it, so only index
            // 0 yields instagramUrl and every other index yields policyUrl.
            default:
                fragment.showMessage(
                    fragment.policyUrl
                );
                break;
            case 0:
                fragment.showMessage(
                    fragment.instagramUrl
                );
                break;
        }
    }
}
