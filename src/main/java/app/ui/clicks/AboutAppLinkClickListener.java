/*
 * Click handler for the about-app screen's link rows: the index fixed at construction picks which
 * of the fragment's stored URLs is passed to its showMessage method, with index 0 giving
 * twitterUrl and 1 giving rateUrl.
 */
package app.ui.clicks;

import android.view.View;

import ru.cylara.profile.impl.ui.fragments.AboutAppFragment;

public final class AboutAppLinkClickListener implements View.OnClickListener {

    public final int linkIndex;
    public final AboutAppFragment fragment;

    public AboutAppLinkClickListener(AboutAppFragment fragment, int linkIndex) {
        this.linkIndex = linkIndex;
        this.fragment  = fragment;
    }

    @Override
    public final void onClick(View v) {
        AboutAppFragment fragment = this.fragment;
        switch (linkIndex) {
            case 0:
                fragment.showMessage(
                    fragment.twitterUrl
                );
                break;
            case 1:
                fragment.showMessage(
                    fragment.rateUrl
                );
                break;
            // Any other index, including negative ones, falls through to termsUrl, so every index
            // is handled.
            default:
                fragment.showMessage(
                    fragment.termsUrl
                );
                break;
        }
    }
}
