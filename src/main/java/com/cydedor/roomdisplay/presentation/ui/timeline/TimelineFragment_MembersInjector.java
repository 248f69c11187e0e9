/*
 * Fills a TimelineFragment's injected fields from three providers. The presenter and the
 * preference handler go into the fields that BaseFragment holds, through its injector helpers, and
 * the timeline adapter goes straight into the fragment's public field. Each call to injectMembers
 * asks every provider once, so whether fragments share instances depends on how the providers are
 * scoped.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.TimelineAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<TimelinePresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<TimelineAdapter> timelineAdapterProvider;

  public TimelineFragment_MembersInjector(Provider<TimelinePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<TimelineAdapter> timelineAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.timelineAdapterProvider = timelineAdapterProvider;
  }

  /**
   * Static shortcut to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TimelineFragment> create(
      Provider<TimelinePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<TimelineAdapter> timelineAdapterProvider) {
    return new TimelineFragment_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, timelineAdapterProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // The base-class fields are set before the adapter, in the same order the providers are
    // declared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectTimelineAdapter(instance, timelineAdapterProvider.get());
  }

  /**
   * Writes the field directly, so timelineAdapter must stay visible to this class and must not
   * become private.
   */
  public static void injectTimelineAdapter(TimelineFragment instance,
      TimelineAdapter timelineAdapter) {
    instance.timelineAdapter = timelineAdapter;
  }
}
