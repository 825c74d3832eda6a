/*
 * Singleton front for BookApi that turns raw responses into the lists and beans the app uses. A
 * missing list in a response becomes an empty list, because an RxJava 2 map that returns null
 * sends an error instead of a value. Shelf-recommendation and by-id results are copied into
 * OnShelfBook objects. Chapter lists become BookChapter rows tagged with the requested book id,
 * which is how BookShelfManager later looks them up. Search results merge four lists into one.
 * Search and autocomplete text is URL-encoded before it is sent.
 */
package com.rentelin.novelstore.b.c;

import android.text.TextUtils;

import io.reactivex.Observable;

import com.rentelin.novelstore.util.StringUtils;
import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.BookDetail;
import com.rentelin.novelstore.model.bean.CategoryInfo;
import com.rentelin.novelstore.model.bean.CategoryList;
import com.rentelin.novelstore.model.bean.ChapterContent;
import com.rentelin.novelstore.model.bean.ChapterInfo;
import com.rentelin.novelstore.model.bean.ChapterList;
import com.rentelin.novelstore.model.bean.DiscoverInfo;
import com.rentelin.novelstore.model.bean.HotWords;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.model.bean.SearchBook;
import com.rentelin.novelstore.model.bean.ShelfRecommendBooks;
import com.rentelin.novelstore.model.bean.SuggestWords;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class BookRepository {

    private static BookRepository instance;

    private Retrofit retrofit;
    private BookApi api;

    private BookRepository() {
        retrofit = RetrofitClient.getInstance().getRetrofit();
        api = retrofit.create(BookApi.class);
    }

    /**
     * Built lazily on first call. The constructor takes the shared Retrofit from RetrofitClient
     * and creates the BookApi proxy from it.
     */
    public static BookRepository getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new BookRepository();
                }
            }
        }
        return instance;
    }

    public Observable<List<String>> getHotKeywords() {
        return api.getHotWords().map(HotWords::getHotKeywords);
    }

    public Observable<AuthorBooks> getAuthorBooks(String author) {
        // Fixed to the first page of four books: start 0, limit 4.
        return api.getAuthorBooks(author, 0, 4);
    }

    public Observable<List<CategoryList.BooksBean>> getCategoryBooks(String cat, int start, int limit, int wordCount, int sortType) {
        return api.getCategoryBooks(cat, start, limit, wordCount, sortType).map(list -> {
            // map must not return null in RxJava 2, so a missing book list comes back as an empty
            // list.
            if (list.getBooks() == null) {
                return new ArrayList<>(1);
            }
            return list.getBooks();
        });
    }

    public Observable<ChapterInfo> getChapterInfo(String bookId, String chapterId) {
        // Only the title and body are kept. A response with no chapter makes getChapter() null, so
        // the map throws and subscribers get onError.
        return api.getChapterContent(bookId, chapterId).map(content -> {
            ChapterContent.ChapterBean chapter = content.getChapter();
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setTitle(chapter.getTitle());
            chapterInfo.setContent(chapter.getBody());

            return chapterInfo;
        });
    }

    public Observable<List<OnShelfBook>> getShelfRecommendBooks() {
        return api.getShelfRecommendBooks().map(result -> {
            if (result.getBooks() == null){
                return new ArrayList<>(1);
            }

            // Each response bean becomes a new OnShelfBook with id, title, long intro, cover,
            // chapter count, author, update info and last chapter.
            List<OnShelfBook> books = new ArrayList<>();
            for (ShelfRecommendBooks.BooksBean bean : result.getBooks()) {
                OnShelfBook onShelfBook = new OnShelfBook();
                onShelfBook.setbId(bean.get_id());
                onShelfBook.setTitle(bean.getTitle());
                onShelfBook.setIntro(bean.getLongIntro());
                onShelfBook.setCover(bean.getCover());
                // The chapter count arrives as a string. Null or empty gives 0, "120" gives 120,
                // and non-numeric text throws NumberFormatException, which reaches subscribers as
                // onError.
                onShelfBook.setChaptersCount(TextUtils.isEmpty(bean.getChaptersCount())? 0 : Integer.parseInt(bean.getChaptersCount()));
                onShelfBook.setAuthor(bean.getAuthor());
                onShelfBook.setUpdated(bean.getUpdated());
                onShelfBook.setLastChapter(bean.getLastChapter());
                books.add(onShelfBook);
            }

            return books;
        });
    }

    public Observable<BookDetail> getBookDetail(String bookId) {
        return api.getBookDetail(bookId);
    }

    public Observable<RecommendBooks> getRecommendBooks(String bookId, String cat) {
        // Arguments map to cat, start 0, limit 4, type 1 and bookId.
        return api.getRecommendBooks(cat, 0 , 4, 1, bookId);
    }

    public Observable<CategoryInfo> getCategoryInfo(String gender) {
        return api.getTags(gender);
    }

    public Observable<List<BookChapter>> getChapters(String bookId) {
        return api.getChapterList(bookId).map(chapters -> {
            // The checks run in order, so each getter in the chain is called only on a non-null
            // object. A missing chapter info, a missing list and an empty list all give an empty
            // result.
            if (chapters.getChapterInfo() == null || chapters.getChapterInfo().getChapters() == null || chapters.getChapterInfo().getChapters().size() == 0) {
                return new ArrayList<>(1);
            }

            List<BookChapter> result = new ArrayList<>();
            for (ChapterList.ChapterInfoBean.ChaptersBean cBean : chapters.getChapterInfo().getChapters()) {
                BookChapter bookChapter = new BookChapter();
                // The requested bookId is stamped on every chapter so BookChapterDao queries by
                // BookId can find it later.
                bookChapter.setBookId(bookId);
                bookChapter.setTitle(cBean.getTitle());
                bookChapter.setLink(cBean.getLink());
                bookChapter.setCid(cBean.get_id());
                result.add(bookChapter);
            }

            return result;
        });
    }

    public Observable<DiscoverInfo> getDiscoverInfo(String gender) {
        return api.getDiscoverInfo(gender);
    }

    public Observable<List<SearchBook.DataBean.SearchBookInfo>> searchBooks(String query) {
        return api.searchBook(StringUtils.urlEncode(query))
                .map(bookInfo -> {
                    // The lists are added in this order: name matches, tag matches, exact-tag
                    // matches, hot searches. A book that appears in more than one list is kept
                    // more than once. A null getData() makes the map throw.
                    List<SearchBook.DataBean.SearchBookInfo> searchBooks = new ArrayList<>(1);
                    if (bookInfo.getData().getBook_list_by_name() != null && bookInfo.getData().getBook_list_by_name().size() > 0) {
                        searchBooks.addAll(bookInfo.getData().getBook_list_by_name());
                    }

                    if (bookInfo.getData().getBook_list_by_tags() != null && bookInfo.getData().getBook_list_by_tags().size() > 0){
                        searchBooks.addAll(bookInfo.getData().getBook_list_by_tags());
                    }

                    if (bookInfo.getData().getBook_list_by_equal_tags() != null && bookInfo.getData().getBook_list_by_equal_tags().size() > 0) {
                        searchBooks.addAll(bookInfo.getData().getBook_list_by_equal_tags());
                    }

                    if (bookInfo.getData().getHot_search_book_list() != null && bookInfo.getData().getHot_search_book_list().size() > 0) {
                        searchBooks.addAll(bookInfo.getData().getHot_search_book_list());
                    }

                    return searchBooks;
                });
    }

    public Observable<List<String>> getSuggestWords(String query) {
        return api.autoComplete(StringUtils.urlEncode(query)).map(SuggestWords::getKeywords);
    }

    public Observable<List<OnShelfBook>> getBooksByIds(String bookIds){
        // Maps each bean to OnShelfBook the same way getShelfRecommendBooks does.
        return api.getBooksByIds(bookIds).map(result -> {
            if (result.getBooks() == null){
                return new ArrayList<>(1);
            }

            List<OnShelfBook> books = new ArrayList<>();
            for (ShelfRecommendBooks.BooksBean bean : result.getBooks()) {
                OnShelfBook onShelfBook = new OnShelfBook();
                onShelfBook.setbId(bean.get_id());
                onShelfBook.setTitle(bean.getTitle());
                onShelfBook.setIntro(bean.getLongIntro());
                onShelfBook.setCover(bean.getCover());
                onShelfBook.setChaptersCount(TextUtils.isEmpty(bean.getChaptersCount())? 0 : Integer.parseInt(bean.getChaptersCount()));
                onShelfBook.setAuthor(bean.getAuthor());
                onShelfBook.setUpdated(bean.getUpdated());
                onShelfBook.setLastChapter(bean.getLastChapter());
                books.add(onShelfBook);
            }

            return books;
        });
    }
}
