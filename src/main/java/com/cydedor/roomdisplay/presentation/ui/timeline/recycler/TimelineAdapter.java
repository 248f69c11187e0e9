/*
 * Feeds hour columns to a horizontal RecyclerView and ties each column's minute timer to the view
 * lifecycle. populateTimelines swaps in a copy of the given list and lets DiffUtil dispatch the
 * change notifications; holders then bind from that list. Detach, recycling and removal from the
 * RecyclerView all stop a holder's timer, and reattachment restarts it only when it was stopped.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.helpers.TimelineDiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    /**
     * Starts as an immutable empty list, so the first populateTimelines diffs against an empty
     * list.
     */
    private List<TimelineUnit> timelineUnitsList = Collections.emptyList();

    @Inject
    public TimelineAdapter() {
    }

    public void populateTimelines(List<TimelineUnit> list) {
        List<TimelineUnit> oldList = this.timelineUnitsList;
        // The list is copied so later changes to the caller's list do not alter what the adapter
        // reports before the next diff.
        this.timelineUnitsList = new ArrayList<>(list);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TimelineDiffUtil(oldList, timelineUnitsList));
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_slot, parent, false);
        return new TimelineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {
        holder.bind(timelineUnitsList.get(position));
    }

    @Override
    public int getItemCount() {
        return timelineUnitsList.size();
    }

    @Override
    public void onViewRecycled(@NonNull TimelineViewHolder holder) {
        super.onViewRecycled(holder);
        holder.detach();
    }

    /**
     * A column back from the view cache is not bound again, so its minute timer, stopped at
     * detach, is started here with its unit; a column just bound keeps its running timer.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull TimelineViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder with no adapter position (NO_POSITION) is left with its timer stopped.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.attach(timelineUnitsList.get(position));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TimelineViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.detach();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the timer of each child still on screen when the adapter is removed from the
        // RecyclerView.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof TimelineViewHolder) {
                ((TimelineViewHolder) holder).detach();
            }
        }
    }
}
