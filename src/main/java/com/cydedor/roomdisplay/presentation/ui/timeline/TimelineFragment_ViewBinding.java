/*
 * Attaches the fragment's timeline RecyclerView, found in the given root view, when constructed,
 * and detaches it in unbind.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;

public class TimelineFragment_ViewBinding implements Unbinder {
  private TimelineFragment target;

  public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
    this.target = target;

    target.rvTimeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rvTimeline'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimelineFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimeline = null;
  }
}
