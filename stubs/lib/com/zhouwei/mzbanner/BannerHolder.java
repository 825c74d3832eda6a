// Part of the MZBannerView stand-in (the library is not served): makes one banner page's view and
// fills it with that page's item.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.view.View;

public interface BannerHolder<T> {

    /** creates the page's view */
    View a(Context context);

    /** shows the item at position in the view made by a(Context) */
    void a(Context context, int position, T data);
}
