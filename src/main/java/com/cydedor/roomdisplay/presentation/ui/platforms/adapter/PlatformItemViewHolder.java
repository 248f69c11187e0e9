/*
 * Holds the views of one platform row and fills them in bind. bind sets the name, loads an image
 * with Glide when the platform has a medium image, and sets a background that marks the selected
 * row. The adapter's convert calls bind for each row it shows.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlatformItemViewHolder extends BaseViewHolder {

  private AppCompatTextView textPlatform;
  private AppCompatImageView imgPlatform;
  private LinearLayout viewLayout;

  public PlatformItemViewHolder(View view) {
    super(view);
    viewLayout = view.findViewById(R.id.layout_root);
    textPlatform = view.findViewById(R.id.text_platform);
    imgPlatform = view.findViewById(R.id.img_platform);
  }

  public void bind(Platform platform) {
    textPlatform.setText(platform.getName());
    if (platform.getImage() != null && platform.getImage().getMedium() != null) {
      imgPlatform.setVisibility(View.VISIBLE);
      Glide.with(imgPlatform).load(platform.getImage().getMedium()).into(imgPlatform);
    } else {
      // INVISIBLE rather than GONE keeps the image's space in the layout when a platform has no
      // image.
      imgPlatform.setVisibility(View.INVISIBLE);
    }
    // Holders are reused for other rows, so the background is set in both cases to clear any
    // highlight left from a previous item.
    viewLayout.setBackgroundColor(ContextCompat.getColor(viewLayout.getContext(),
        platform.isSelected() ? R.color.white_10 : android.R.color.transparent));

  }
}
