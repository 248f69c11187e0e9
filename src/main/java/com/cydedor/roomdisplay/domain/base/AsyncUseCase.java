package com.cydedor.roomdisplay.domain.base;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A UseCase whose task runs on the io scheduler and delivers on the Android main thread, since the
 * observers touch views. Subscription goes through UseCase.execute.
 */
public abstract class AsyncUseCase<T, O> extends UseCase<T, O> {

    @Override
    public T execute(T observer) {
        // The subclass task is wrapped in an anonymous UseCase, so the base execute logic
        // subscribes the scheduled version.
        return new UseCase<T, O>() {
            @Override
            protected O buildTask() {
                return onSchedulers(AsyncUseCase.this.buildTask());
            }
        }.execute(observer);
    }

    @SuppressWarnings("unchecked")
    private O onSchedulers(O task) {
        if (task instanceof Single) {
            // subscribeOn moves the work to io; observeOn moves delivery to the main thread.
            return (O) ((Single) task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else if (task instanceof Observable) {
            return (O) ((Observable) task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else if (task instanceof Completable) {
            return (O) ((Completable) task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // Any other task type is returned unchanged and runs on whatever thread subscribes to it.
        return task;
    }
}
