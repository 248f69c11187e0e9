/*
 * Keeps the platform list and the index of the chosen entry, and drives PlatformListView.
 * presentView loads the list from shared preferences and must run before onPlatformSelected or
 * onContinueClicked, because both index into that list. Continuing stores the chosen platform's id
 * before the view moves on.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class PlatformListPresenter extends BasePresenter<PlatformListView> {

  private List<Platform> platformList;
  /**
   * A value of -1 means no platform has been chosen yet, and onContinueClicked refuses to proceed
   * while it holds.
   */
  private int selectedPlatformPosition = -1;

  @Inject
  public PlatformListPresenter() {
  }

  /**
   * Shows the platforms that sign-in stored; any earlier choice's list is discarded.
   */
  public void presentView() {
    platformList = getSharedPrefs().remindListObject(PreferenceKeys.PLATFORMS, Platform.class);
    getView().showPlatforms(platformList);
  }

  public void onPlatformSelected(int position) {
    int oldPosition = -1;

    // Example: with row 2 selected, tapping row 5 clears item 2, marks item 5 and reports (2, 5).
    // Tapping row 2 again reports (2, 2).
    if (selectedPlatformPosition != -1) {
      oldPosition = selectedPlatformPosition;
      platformList.get(selectedPlatformPosition).setSelected(false);
    }

    selectedPlatformPosition = position;
    platformList.get(position).setSelected(true);

    getView().showSelectedPlatform(oldPosition, selectedPlatformPosition);
  }

  public void onContinueClicked() {
    if (selectedPlatformPosition == -1) {
      getView().showErrorSelectPlatform();
      return;
    }

    getSharedPrefs().rememberString(PreferenceKeys.CURRENT_PLATFORM_ID, platformList.get(selectedPlatformPosition).getId());
    getView().showOnPlatformSelected();
  }
}
