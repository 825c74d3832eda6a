/*
 * Fills the shared book row from one book in the discover data's everybody-looks list, using its
 * long intro as the intro text.
 */
package com.rentelin.novelstore.viewholder;

import com.rentelin.novelstore.model.bean.DiscoverInfo;

/**
 * One book of the discover tab's everybody-looks list.
 */
public class EverybodyLooksHolder extends BookRowHolder<DiscoverInfo.DiscoverData.EverybodyLooksBean> {

    @Override
    public void bindData(DiscoverInfo.DiscoverData.EverybodyLooksBean data, int pos) {
        showBook(data.getCover(), data.getTitle(), data.getAuthor(), data.getLongIntro());
    }
}
