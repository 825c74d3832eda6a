// Part of the MZBannerView stand-in (the library is not served): makes a new holder for each
// banner page.
package com.zhouwei.mzbanner;

public interface HolderCreator<T> {

    /** a new holder */
    BannerHolder<T> a();
}
