/*
 * Routes a click on a list row to a caller-supplied function, and kind chooses what is passed.
 * Kind 0 reads the bound ProductInfoItem and passes its product id. Any other kind reads the bound
 * TextWithImageItem and passes its type. The holder's item is read at click time, so a recycled
 * holder reports whatever item it is bound to then.
 */
package adapter;

import android.view.View;

import app.premium.ProductInfoItem;
import app.ui.Intrinsics;
import app.ui.items.TextWithImageItem;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.functions.Function1;

public final class AdapterClickListener implements View.OnClickListener {

    public final int kind;
    public final Function1 callback;
    public final AdapterDelegateViewHolder delegate;

    public AdapterClickListener(Function1 callback, AdapterDelegateViewHolder delegate, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdapterDelegateViewHolder adapterDelegate = delegate;
        Function1 function = callback;
        // Each branch casts the holder's item to its own type, so a listener whose kind does not
        // match the item the holder is bound to fails with ClassCastException on click.
        switch (kind) {
            case 0:
                Function1 productCallback = function;
                AdapterDelegateViewHolder productDelegate = adapterDelegate;
                // These checks throw if the captured callback or holder is null, before any item
                // is read.
                Intrinsics.checkNotNullParameter("$callback", productCallback);
                Intrinsics.checkNotNullParameter("$this_adapterDelegate", productDelegate);
                productCallback.invoke(((ProductInfoItem) productDelegate.getItem()).getProduct().getId());
                break;
            default:
                Function1 clickCallback = function;
                AdapterDelegateViewHolder itemDelegate = adapterDelegate;
                Intrinsics.checkNotNullParameter("$onClick", clickCallback);
                Intrinsics.checkNotNullParameter("$this_adapterDelegate", itemDelegate);
                clickCallback.invoke(((TextWithImageItem) itemDelegate.getItem()).getType());
                break;
        }
    }
}
