/*
 * Callbacks PlatformListPresenter uses to update the platform screen: show the list, redraw the
 * old and new selected rows, move on after a confirmed choice, or report that no platform was
 * picked.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import java.util.List;

public interface PlatformListView extends BaseView<PlatformListPresenter> {
  void showPlatforms(List<Platform> platformList);

  void showSelectedPlatform(int oldPosition, int selectedPlatformPosition);

  void showOnPlatformSelected();

  void showErrorSelectPlatform();
}
