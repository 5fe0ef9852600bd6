/*
 * Click handler for the about-app screen's site rows: the index fixed at construction picks which
 * of the fragment's stored URLs goes to its showMessage method, with index 0 giving siteUrl and 1
 * giving supportUrl.
 */
package app.ui.clicks;

import android.view.View;

import ru.cylara.profile.impl.ui.fragments.AboutAppFragment;

public final class AboutAppSiteClickListener implements View.OnClickListener {

    public final int linkIndex;
    public final AboutAppFragment fragment;

    public AboutAppSiteClickListener(AboutAppFragment fragment, int linkIndex) {
        this.linkIndex = linkIndex;
        this.fragment  = fragment;
    }

    @Override
    public final void onClick(View v) {
        AboutAppFragment fragment = this.fragment;
        switch (linkIndex) {
            case 0:
                fragment.showMessage(
                    fragment.siteUrl
                );
                break;
            case 1:
                fragment.showMessage(
                    fragment.supportUrl
                );
                break;
            // Any other index, including negative ones, falls through to logoUrl, so every index
            // is handled.
            default:
                fragment.showMessage(
                    fragment.logoUrl
                );
                break;
        }
    }
}
