/*
 * Tells DiffUtil how two TimelineUnit lists differ, so the RecyclerView updates only the changed
 * columns: identity comes from the id alone, content from the display time and time unit.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.recycler.helpers;

import androidx.recyclerview.widget.DiffUtil;

import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import java.util.List;

/**
 * Compares two timelines: the same hour is the same column, whose content changes with its time
 * or its slot length.
 */
public class TimelineDiffUtil extends DiffUtil.Callback {

    private final List<TimelineUnit> oldList;
    private final List<TimelineUnit> newList;

    public TimelineDiffUtil(List<TimelineUnit> oldList, List<TimelineUnit> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Units at different positions still match when their ids match, so a shifted column moves
        // instead of being rebuilt.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TimelineUnit oldUnit = oldList.get(oldItemPosition);
        TimelineUnit newUnit = newList.get(newItemPosition);
        // equals is called on the old unit's display time, which therefore must not be null.
        return oldUnit.getDisplayTime().equals(newUnit.getDisplayTime()) && oldUnit.getTimeUnit() == newUnit.getTimeUnit();
    }
}
