/*
 * One shared PublishProcessor carries all events. Posts from several threads are serialized, and
 * toObservable() filters by instanceof, so subclasses also match. An event posted while nobody
 * listens for its type is lost.
 */
package com.rentelin.novelstore.util;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

// An event bus: every object posted reaches the current subscribers of its type.
public class RxBus {
    private static RxBus instance;
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static synchronized RxBus getDefault() {
        if (instance == null) instance = new RxBus();
        return instance;
    }

    public void post(Object event) { bus.onNext(event); }

    public <T> Flowable<T> toObservable(Class<T> eventType) { return bus.ofType(eventType); }
}
