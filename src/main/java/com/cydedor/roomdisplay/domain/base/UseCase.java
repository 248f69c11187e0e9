/*
 * Abstract use case that builds its RxJava source on demand, subscribes a caller-supplied observer
 * to it and returns that observer so the caller can keep it for disposal. T is the observer type
 * and O the source type.
 */
package com.cydedor.roomdisplay.domain.base;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public abstract class UseCase<T, O> {

    /**
     * buildTask runs on every call, so any parameters set beforehand are read at this moment. A
     * Single needs a DisposableSingleObserver, an Observable a DisposableObserver and a
     * Completable a CompletableObserver, or the cast throws ClassCastException. Any other source
     * type throws RuntimeException.
     */
    public T execute(T observer) {
        O task = buildTask();
        if (task instanceof Single) {
            return (T) ((Single) task).subscribeWith((DisposableSingleObserver) observer);
        } else if (task instanceof Observable) {
            return (T) ((Observable) task).subscribeWith((DisposableObserver) observer);
        } else if (task instanceof Completable) {
            return (T) ((Completable) task).subscribeWith((CompletableObserver) observer);
        } else {
            throw new RuntimeException("Not allowed task type");
        }
    }

    protected abstract O buildTask();
}
