/*
 * Wraps an RxJava Action as a click listener, so tapping a view runs it again.
 */
package com.cydedor.roomdisplay.presentation.base.retry;

import android.view.View;

import io.reactivex.functions.Action;

public class RetryAction  implements View.OnClickListener{
    private final Action action;

    public RetryAction(final Action action){
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the action is printed, not rethrown.
        try {
            action.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
