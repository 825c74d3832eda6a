/*
 * Retrofit interface in which each method sends one GET and returns an RxJava Observable that Gson
 * fills. @Query parameters are added to the query string. An absolute URL in @GET replaces the
 * client's base URL. getCategoryBooks and getRecommendBooks call the same path with different
 * parameters and parse the response into different types. getShelfRecommendBooks carries a fixed
 * set of book ids in its URL. getBooksByIds sends the same path with ids supplied by the caller.
 */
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

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BookApi {

    @GET("http://api.reader.example/Book/hotKeywords")
    Observable<HotWords> getHotWords();

    @GET("http://api.reader.example/Book/getTags")
    Observable<CategoryInfo> getTags(@Query("gender") String gender);

    /**
     * start and limit page through an author's books. BookRepository asks for start 0 and limit 4.
     */
    @GET("http://api.reader.example/Book/getListByAuthor")
    Observable<AuthorBooks> getAuthorBooks(@Query("author") String author,
                                              @Query("start") int start,
                                              @Query("limit") int limit);

    /**
     * Same path as getRecommendBooks, but it sends wordCount and sortType and reads the result as
     * CategoryList.
     */
    @GET("http://api.reader.example/Book/getListByCatId")
    Observable<CategoryList> getCategoryBooks(@Query("cat") String cat,
                             @Query("start") int start,
                             @Query("limit") int limit,
                             @Query("wordCount") int wordCount,
                             @Query("sortType") int sortType);

    /**
     * It sends type and bookId in place of wordCount and sortType, and the result is read as
     * RecommendBooks.
     */
    @GET("http://api.reader.example/Book/getListByCatId")
    Observable<RecommendBooks> getRecommendBooks(@Query("cat") String cat,
                                        @Query("start") int start,
                                        @Query("limit") int limit,
                                        @Query("type") int type,
                                        @Query("bookId") String bookId);

    @GET("http://api.reader.example/Book/getChapterContent")
    Observable<ChapterContent> getChapterContent(@Query("bookId") String bookId, @Query("chapterId") String chapterId);

    /**
     * The ids are fixed in the query string, so this call takes no parameters.
     */
    @GET("http://api.reader.example/Book/getListByIds?bookIds=110846_126729_126847_126848_126854")
    Observable<ShelfRecommendBooks> getShelfRecommendBooks();

    @GET("http://api.reader.example/Book/detail")
    Observable<BookDetail> getBookDetail(@Query("bookId") String bookId);

    @GET("http://api.reader.example/Book/homeBookNew")
    Observable<DiscoverInfo> getDiscoverInfo(@Query("gender") String gender);

    /**
     * Its path prefix differs from the other endpoints. BookRepository passes the query already
     * URL-encoded.
     */
    @GET("http://api.reader.example/Home/Book/searchBook")
    Observable<SearchBook> searchBook(@Query("query") String query);

    /**
     * bookIds travels as one string parameter, in whatever joined form the caller builds.
     */
    @GET("http://api.reader.example/Book/getListByIds")
    Observable<ShelfRecommendBooks> getBooksByIds(@Query("bookIds") String bookIds);

    @GET("http://api.reader.example/Book/getChapterListByBookId")
    Observable<ChapterList> getChapterList(@Query("bookId") String bookId);

    @GET("http://api.reader.example/Book/autoComplete")
    Observable<SuggestWords> autoComplete(@Query("query") String query);

}
