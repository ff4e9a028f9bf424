package com.app.cab.utils;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: what one screen posts, every subscriber to that event type receives, on the
 * posting thread.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** Calls onEvent with each later event of the given type, until unsubscribed. */
    public <T> Subscription subscribe(Class<T> type, Action1<T> onEvent) {
        return bus.ofType(type).subscribe(onEvent);
    }
}
