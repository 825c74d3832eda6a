/*
 * Loads a book's chapter list. A cached list is shown at once; otherwise the list is fetched, each
 * chapter gets an id generated from its link plus the owning book id, and the result is cached and
 * shown.
 */
package com.rentelin.novelstore.presenter;

import com.rentelin.novelstore.app.presenter.contract.ChapterListContract;
import com.rentelin.novelstore.app.presenter.contract.ChapterListView;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.ui.base.BasePresenter;
import com.rentelin.novelstore.util.CacheManager;
import com.rentelin.novelstore.util.ErrorUtils;
import com.rentelin.novelstore.util.IdUtils;
import com.rentelin.novelstore.util.ResultMapper;

public class ChapterListPresenter extends BasePresenter<ChapterListView>
        implements ChapterListContract {

    @Override
    public void loadChapterList(String bookId) {
        if (CacheManager.getInstance().getChapters(bookId) != null) {
            view.showChapters(CacheManager.getInstance().getChapters(bookId));
            return;
        }

        addSubscription(BookRepository.getInstance()
                .getChapters(bookId)
                .doOnNext(chapters -> {
                    for (BookChapter chapter : chapters) {
                        chapter.setId(IdUtils.generateId(chapter.getLink()));
                        chapter.setBookId(bookId);
                    }
                })
                .compose(ResultMapper::map)
                .subscribe(chapters -> {
                    CacheManager.getInstance().putChapters(bookId, chapters);
                    view.showChapters(chapters);
                }, ErrorUtils::handleError));
    }
}
