// Stand-in for the mobile ads SDK's banner view, com.google.android.gms.ads.AdView. Ad services
// are not rebuilt: the view stays empty (no height with wrap_content).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad to show. */
    public void loadAd(AdRequest request) {
    }
}
