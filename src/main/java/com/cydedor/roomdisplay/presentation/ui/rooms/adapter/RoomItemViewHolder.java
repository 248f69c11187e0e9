/*
 * Binds one room entry of a list to a card with an image and a name. The constructor looks up the
 * three views once, and bind fills them each time the row is reused. Selection shows only in the
 * card's stroke: a green border two dp wide when selected, and no border otherwise.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DimenUtils;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;

public class RoomItemViewHolder extends BaseViewHolder {

    private AppCompatImageView imgRoom;
    private AppCompatTextView textRoom;
    private MaterialCardView cardView;

    public RoomItemViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_view);
        imgRoom = itemView.findViewById(R.id.img_room);
        textRoom = itemView.findViewById(R.id.text_room);
    }

    /**
     * Every branch sets the stroke width, because a recycled card may still carry the border it
     * had when it last showed a selected room.
     */
    public void bind(RoomViewModel room) {
        Glide.with(imgRoom)
                .load(room.getRoom().getHeader().getMedium())
                .into(imgRoom);
        textRoom.setText(room.getRoom().getName());
        // The content padding is reset to zero on each bind, so no value left from earlier use of
        // the card remains.
        cardView.setContentPadding(0,0,0,0);
        if (room.isSelected()){
            cardView.setStrokeColor(ContextCompat.getColor(cardView.getContext(),R.color.green));
            cardView.setStrokeWidth((int) DimenUtils.convertDpToPixel(cardView.getContext(),2));
        }else{
            cardView.setStrokeWidth(0);
        }
    }
}
