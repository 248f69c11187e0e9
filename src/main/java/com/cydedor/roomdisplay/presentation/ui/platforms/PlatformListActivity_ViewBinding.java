/*
 * Looks up the toolbar, platform list and sign-in button under a root view and stores them on the
 * activity. Debounced clicks on the button go to the activity's no-argument onViewClicked. unbind
 * undoes all of it and may run only once.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;

/**
 * Binds the platform list's views to PlatformListActivity fields and routes the button's clicks to
 * onViewClicked.
 */
public class PlatformListActivity_ViewBinding implements Unbinder {
  private PlatformListActivity target;

  private View viewBtnSignIn;

  public PlatformListActivity_ViewBinding(PlatformListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlatformListActivity_ViewBinding(final PlatformListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPlatforms = Utils.findRequiredViewAsType(source, R.id.rv_platforms, "field 'rvPlatforms'", RecyclerView.class);
    // findRequiredView fails with an error naming this description when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", CircularProgressButton.class);
    // Kept so unbind can detach the listener.
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlatformListActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPlatforms = null;
    target.btnSignIn = null;

    // Dropping the listener releases the anonymous class's hold on the activity.
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
  }
}
