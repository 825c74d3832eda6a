package com.rentelin.novelstore.b.c;

import io.reactivex.Observable;

import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.model.bean.BookDetail;
import com.rentelin.novelstore.model.bean.CategoryInfo;
import com.rentelin.novelstore.model.bean.CategoryList;
import com.rentelin.novelstore.model.bean.ChapterContent;
import com.rentelin.novelstore.model.bean.ChapterList;
import com.rentelin.novelstore.model.bean.DiscoverInfo;
import com.rentelin.novelstore.model.bean.HotWords;
import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.model.bean.SearchBook;
import com.rentelin.novelstore.model.bean.ShelfRecommendBooks;
import com.rentelin.novelstore.model.bean.SuggestWords;

import f.x.d_2;
import f.x.p;

public interface BookApi {

    @d_2("http://api.reader.example/Book/hotKeywords")
    Observable<HotWords> getHotWords();

    @d_2("http://api.reader.example/Book/getTags")
    Observable<CategoryInfo> getTags(@p("gender") String gender);

    @d_2("http://api.reader.example/Book/getListByAuthor")
    Observable<AuthorBooks> getAuthorBooks(@p("author") String author,
                                              @p("start") int start,
                                              @p("limit") int limit);

    @d_2("http://api.reader.example/Book/getListByCatId")
    Observable<CategoryList> getCategoryBooks(@p("cat") String cat,
                             @p("start") int start,
                             @p("limit") int limit,
                             @p("wordCount") int wordCount,
                             @p("sortType") int sortType);

    @d_2("http://api.reader.example/Book/getListByCatId")
    Observable<RecommendBooks> getRecommendBooks(@p("cat") String cat,
                                        @p("start") int start,
                                        @p("limit") int limit,
                                        @p("type") int type,
                                        @p("bookId") String bookId);

    @d_2("http://api.reader.example/Book/getChapterContent")
    Observable<ChapterContent> getChapterContent(@p("bookId") String bookId, @p("chapterId") String chapterId);

    @d_2("http://api.reader.example/Book/getListByIds?bookIds=110846_126729_126847_126848_126854")
    Observable<ShelfRecommendBooks> getShelfRecommendBooks();

    @d_2("http://api.reader.example/Book/detail")
    Observable<BookDetail> getBookDetail(@p("bookId") String bookId);

    @d_2("http://api.reader.example/Book/homeBookNew")
    Observable<DiscoverInfo> getDiscoverInfo(@p("gender") String gender);

    @d_2("http://api.reader.example/Home/Book/searchBook")
    Observable<SearchBook> searchBook(@p("query") String query);

    @d_2("http://api.reader.example/Book/getListByIds")
    Observable<ShelfRecommendBooks> getBooksByIds(@p("bookIds") String bookIds);

    @d_2("http://api.reader.example/Book/getChapterListByBookId")
    Observable<ChapterList> getChapterList(@p("bookId") String bookId);

    @d_2("http://api.reader.example/Book/autoComplete")
    Observable<SuggestWords> autoComplete(@p("query") String query);

}
