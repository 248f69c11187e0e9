/*
 * Connects RoomMainActivity's view fields to the views in its layout and routes taps on eight of
 * them to the activity's handler methods. The constructor looks up each view by id under a root
 * view, casts it to the field's declared type and stores it on the target. For clickable views it
 * also keeps the view in a private field and attaches a DebouncingOnClickListener. unbind reverses
 * both steps: it nulls every target field, detaches each listener, and clears the stored
 * references. A binding can be released only once.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;
import com.google.android.material.card.MaterialCardView;

public class RoomMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private RoomMainActivity target;

  /**
   * The clickable views are also kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after the target fields are cleared.
   */
  private View btnBookTime1View;

  private View btnBookTime2View;

  private View btnBookTime3View;

  private View btnBookTime4View;

  private View cardCheckInView;

  private View cardEndMeetingView;

  private View imgOverflowView;

  private View cardUnlockView;

  /**
   * Uses the window's decor view as the search root, so the lookups below find views only after
   * the activity's layout has been set on its window.
   */
  public RoomMainActivity_ViewBinding(RoomMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomMainActivity_ViewBinding(final RoomMainActivity target, View source) {
    this.target = target;

    // This one local is reused for every view that also gets a click listener: it holds the raw
    // view between the lookup, the cast and the listener registration.
    View view;
    // findRequiredView fails with an exception whose message includes the quoted description when
    // the id is not under source, so a layout missing any of these ids cannot be bound at all.
    target.viewLeftBar = Utils.findRequiredView(source, R.id.view_left_bar, "field 'viewLeftBar'");
    target.imgRoom = Utils.findRequiredViewAsType(source, R.id.img_room, "field 'imgRoom'", AppCompatImageView.class);
    target.textRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name, "field 'textRoomName'", AppCompatTextView.class);
    target.textNextMeetingTime = Utils.findRequiredViewAsType(source, R.id.text_next_meeting_time, "field 'textNextMeetingTime'", AppCompatTextView.class);
    target.textNextMeetingName = Utils.findRequiredViewAsType(source, R.id.text_next_meeting_name, "field 'textNextMeetingName'", AppCompatTextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    target.textAvailability = Utils.findRequiredViewAsType(source, R.id.text_availability, "field 'textAvailability'", AppCompatTextView.class);
    target.viewBookTimes = Utils.findRequiredViewAsType(source, R.id.view_book_times, "field 'viewBookTimes'", LinearLayout.class);
    // The four booking buttons share onViewClicked(View). The handler has to tell them apart from
    // the view it receives, so each button keeps its own id.
    view = Utils.findRequiredView(source, R.id.btn_book_time_1, "field 'btnBookTime1' and method 'onViewClicked'");
    target.btnBookTime1 = Utils.castView(view, R.id.btn_book_time_1, "field 'btnBookTime1'", AppCompatButton.class);
    btnBookTime1View = view;
    // The debouncing listener ignores further taps that arrive in quick succession after one is
    // handled, so one press does not run the handler twice. Any tap that does get through calls
    // the target handler with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_time_2, "field 'btnBookTime2' and method 'onViewClicked'");
    target.btnBookTime2 = Utils.castView(view, R.id.btn_book_time_2, "field 'btnBookTime2'", AppCompatButton.class);
    btnBookTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_time_3, "field 'btnBookTime3' and method 'onViewClicked'");
    target.btnBookTime3 = Utils.castView(view, R.id.btn_book_time_3, "field 'btnBookTime3'", AppCompatButton.class);
    btnBookTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_time_4, "field 'btnBookTime4' and method 'onViewClicked'");
    target.btnBookTime4 = Utils.castView(view, R.id.btn_book_time_4, "field 'btnBookTime4'", AppCompatButton.class);
    btnBookTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    target.cardBookTimes = Utils.findRequiredViewAsType(source, R.id.card_book_times, "field 'cardBookTimes'", CardView.class);
    // The check-in card calls onCheckInClicked with no arguments, so that handler cannot see which
    // view was tapped.
    view = Utils.findRequiredView(source, R.id.card_check_in, "field 'cardCheckIn' and method 'onCheckInClicked'");
    target.cardCheckIn = Utils.castView(view, R.id.card_check_in, "field 'cardCheckIn'", CardView.class);
    cardCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckInClicked();
      }
    });
    target.fragmentDrawer = Utils.findRequiredViewAsType(source, R.id.fragment_drawer, "field 'fragmentDrawer'", FrameLayout.class);
    // This card is cast to MaterialCardView, unlike the other cards, which are cast to CardView.
    // Changing its layout element type to one that does not match makes the cast fail during
    // binding.
    view = Utils.findRequiredView(source, R.id.card_end_meeting, "field 'cardEndMeeting' and method 'onCardClicked'");
    target.cardEndMeeting = Utils.castView(view, R.id.card_end_meeting, "field 'cardEndMeeting'", MaterialCardView.class);
    cardEndMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClicked();
      }
    });
    target.textLoading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'textLoading'", AppCompatTextView.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", LinearLayout.class);
    target.textAvailabilityDot = Utils.findRequiredViewAsType(source, R.id.text_availability_dot, "field 'textAvailabilityDot'", AppCompatTextView.class);
    target.viewAvailability = Utils.findRequiredViewAsType(source, R.id.view_availability, "field 'viewAvailability'", LinearLayout.class);
    target.btnBookNow = Utils.findRequiredViewAsType(source, R.id.btn_book_now, "field 'btnBookNow'", AppCompatButton.class);
    target.imgCheckmark = Utils.findRequiredViewAsType(source, R.id.img_checkmark, "field 'imgCheckmark'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textCheckIn = Utils.findRequiredViewAsType(source, R.id.text_check_in, "field 'textCheckIn'", AppCompatTextView.class);
    // The field named view is bound to the id view_ and must be a RelativeLayout in the layout.
    target.view = Utils.findRequiredViewAsType(source, R.id.view_, "field 'view'", RelativeLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
    target.textCheckInWindow = Utils.findRequiredViewAsType(source, R.id.text_check_in_window, "field 'textCheckInWindow'", AppCompatTextView.class);
    target.viewNoConnection = Utils.findRequiredViewAsType(source, R.id.view_bottom_no_connection, "field 'viewNoConnection'", RelativeLayout.class);
    target.containerSlots = Utils.findRequiredViewAsType(source, R.id.container_slots, "field 'containerSlots'", FrameLayout.class);
    target.tvReservationError = Utils.findRequiredViewAsType(source, R.id.tv_reservation_error, "field 'tvReservationError'", AppCompatTextView.class);
    target.clLostConnection = Utils.findRequiredViewAsType(source, R.id.clLostConnection, "field 'clLostConnection'", ConstraintLayout.class);
    target.btnLostConnection = Utils.findRequiredViewAsType(source, R.id.btnLostConnection, "field 'btnLostConnection'", AppCompatImageView.class);
    target.pbLostConnection = Utils.findRequiredViewAsType(source, R.id.pbLostConnection, "field 'pbLostConnection'", ProgressBar.class);
    // The overflow image calls the no-argument onViewClicked overload, not the View overload used
    // by the booking buttons. Both overloads must exist on the activity.
    view = Utils.findRequiredView(source, R.id.img_overflow, "field 'overFlowContainer' and method 'onViewClicked'");
    target.overFlowContainer = Utils.castView(view, R.id.img_overflow, "field 'overFlowContainer'", AppCompatImageView.class);
    imgOverflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The unlock card is bound whether or not it is shown. Its visibility is left to the activity.
    view = Utils.findRequiredView(source, R.id.card_unlock_door, "field 'cardUnlock' and method 'onUnlockClicked'");
    target.cardUnlock = Utils.castView(view, R.id.card_unlock_door, "field 'cardUnlock'", CardView.class);
    cardUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnlockClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoomMainActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing. Whoever owns this binding
    // must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer points at the
    // activity even if a later step fails.
    this.target = null;

    target.viewLeftBar = null;
    target.imgRoom = null;
    target.textRoomName = null;
    target.textNextMeetingTime = null;
    target.textNextMeetingName = null;
    target.drawer = null;
    target.viewBottom = null;
    target.textAvailability = null;
    target.viewBookTimes = null;
    target.btnBookTime1 = null;
    target.btnBookTime2 = null;
    target.btnBookTime3 = null;
    target.btnBookTime4 = null;
    target.viewGradient = null;
    target.cardBookTimes = null;
    target.cardCheckIn = null;
    target.fragmentDrawer = null;
    target.cardEndMeeting = null;
    target.textLoading = null;
    target.viewLoading = null;
    target.textAvailabilityDot = null;
    target.viewAvailability = null;
    target.btnBookNow = null;
    target.imgCheckmark = null;
    target.progressBar = null;
    target.textCheckIn = null;
    target.view = null;
    target.viewContent = null;
    target.textCheckInWindow = null;
    target.viewNoConnection = null;
    target.containerSlots = null;
    target.tvReservationError = null;
    target.clLostConnection = null;
    target.btnLostConnection = null;
    target.pbLostConnection = null;
    target.overFlowContainer = null;
    target.cardUnlock = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable after unbinding. Each stored view is nulled once its listener is
    // gone.
    btnBookTime1View.setOnClickListener(null);
    btnBookTime1View = null;
    btnBookTime2View.setOnClickListener(null);
    btnBookTime2View = null;
    btnBookTime3View.setOnClickListener(null);
    btnBookTime3View = null;
    btnBookTime4View.setOnClickListener(null);
    btnBookTime4View = null;
    cardCheckInView.setOnClickListener(null);
    cardCheckInView = null;
    cardEndMeetingView.setOnClickListener(null);
    cardEndMeetingView = null;
    imgOverflowView.setOnClickListener(null);
    imgOverflowView = null;
    cardUnlockView.setOnClickListener(null);
    cardUnlockView = null;
  }
}
