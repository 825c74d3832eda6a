// Part of the MZBannerView stand-in (the library is not served): makes a new holder for each
// banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<T> {

    MZViewHolder<T> createViewHolder();
}
