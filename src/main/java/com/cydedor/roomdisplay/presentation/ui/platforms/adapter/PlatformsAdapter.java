/*
 * Binds Platform items into rows inflated from item_platform and hands each item to
 * PlatformItemViewHolder.bind. The adapter starts with an empty list, which setNewData later
 * replaces.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms.adapter;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlatformsAdapter extends BaseQuickAdapter<Platform, PlatformItemViewHolder> {

  @Inject
  public PlatformsAdapter() {
    super(R.layout.item_platform, new ArrayList<>());
  }

  @Override
  protected void convert(PlatformItemViewHolder helper, Platform item) {
    helper.bind(item);
  }
}
