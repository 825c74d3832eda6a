/*
 * Runs BookRepository searches against the local BookServer, once with answers and once with
 * failures, and waits for either the result or the error.
 */
package com.rentelin.novelstore.b.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.TestSupport;
import com.rentelin.novelstore.model.bean.SearchBook;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookRepositoryTest {

    /**
     * JUnit builds a new test instance per method, so both references start null in each test.
     */
    private final AtomicReference<List<SearchBook.DataBean.SearchBookInfo>> found = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    @Before
    public void setUp() {
        // server() runs first, so the proxy properties are set and failing mode is cleared before
        // reset rebuilds the repository.
        TestSupport.server();
        TestSupport.reset();
    }

    private void search(String query) {
        BookRepository.getInstance().searchBooks(query).subscribeOn(Schedulers.io())
                .subscribe(found::set, error::set);
        // Returns once either callback has fired; otherwise waitUntil fails the test after 10 s.
        TestSupport.waitUntil(() -> found.get() != null || error.get() != null);
    }

    @Test
    public void searchFindsChineseTitle() {
        search("锦绣嫡女");
        assertNull(error.get());
        assertEquals(1, found.get().size());
        assertEquals("126848", found.get().get(0).getBook_id());
    }

    @Test
    public void errorAnswerReachesErrorPath() {
        // Turned on after setUp's server() call switched it off. With found still null once
        // waitUntil returns, the error callback is what ended the wait.
        TestSupport.server().setFailing(true);
        search("锦绣嫡女");
        assertNull(found.get());
    }
}
