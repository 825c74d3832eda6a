/*
 * Wraps any Observable so that subscribing starts its work off the main thread while subscribers
 * can still update views in their callbacks.
 */
package com.rentelin.novelstore.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResultMapper {
    // Work on the io scheduler, results on the main thread.
    public static <T> Observable<T> map(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
