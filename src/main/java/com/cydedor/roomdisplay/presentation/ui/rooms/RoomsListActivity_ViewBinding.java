/*
 * Looks up the toolbar, room list, shimmer layout and sign-in button under a root view and stores
 * them on RoomsListActivity. Debounced clicks on the button go to its no-argument onViewClicked.
 * unbind clears every field and may run only once.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the room list's views to RoomsListActivity fields and routes the button's clicks to
 * onViewClicked.
 */
public class RoomsListActivity_ViewBinding implements Unbinder {
  private RoomsListActivity target;

  private View viewBtnSignIn;

  public RoomsListActivity_ViewBinding(RoomsListActivity target) {
    // The decor view is the root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoomsListActivity_ViewBinding(final RoomsListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    // The button is both a field and a click target, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", CircularProgressButton.class);
    // Held only so unbind can remove the click listener.
    viewBtnSignIn = view;
    // DebouncingOnClickListener ignores further clicks until a task posted to the main looper
    // enables them again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoomsListActivity target = this.target;
    // Nulling the target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvRooms = null;
    target.shimmerLayout = null;
    target.btnSignIn = null;

    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
  }
}
