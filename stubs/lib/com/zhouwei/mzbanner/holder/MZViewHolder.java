// Part of the MZBannerView stand-in (the library is not served): makes one banner page's view and
// fills it with that page's item.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    /** shows the item at position in the view made by createView */
    void onBind(Context context, int position, T data);
}
