/*
 * Looks up the fragment's four views in the inflated layout, assigns them to its annotated fields,
 * and routes clicks on the logout button to onViewClicked. unbind reverses all of this and nulls
 * the fields.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Holds the logout view so that unbind can detach its click listener.
   */
  private View view2131296360;

  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and its message names the field.
    target.rvReservations = Utils.findRequiredViewAsType(source, R.id.rv_reservations, "field 'rvReservations'", RecyclerView.class);
    target.textReservations = Utils.findRequiredViewAsType(source, R.id.text_reservations, "field 'textReservations'", AppCompatTextView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", AppCompatButton.class);
    view2131296360 = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // double tap logs out only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReservations = null;
    target.textReservations = null;
    target.textVersion = null;
    target.btnLogout = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
