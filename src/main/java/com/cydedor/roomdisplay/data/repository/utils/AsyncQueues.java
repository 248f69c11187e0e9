/*
 * Runs a Single or Completable without keeping a result. The task subscribes on the io scheduler,
 * its results are delivered on the Android main thread, and a new default observer receives them.
 */
package com.cydedor.roomdisplay.data.repository.utils;

import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AsyncQueues {

  public AsyncQueues() {}

  @SuppressWarnings("unchecked")
  public void execute(Object task) {
    if (task == null) {
      throw new RuntimeException("Error request not declared");
    } else if (task instanceof Single) {
      ((Single)task)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DefaultSingleObserver());
    } else if (task instanceof Completable) {
      ((Completable)task)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DefaultCompletableObserver());
    } else {
      throw new RuntimeException("Not allowed task type");
    }
  }
}
