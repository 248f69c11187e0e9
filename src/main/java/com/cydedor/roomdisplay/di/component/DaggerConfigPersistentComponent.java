/*
 * Injects presenters, use cases and list adapters into the app's activities, fragments and PIN
 * code bottom sheet, taking every dependency that is not built here from a parent
 * ApplicationComponent. A caller creates the component once through Builder, supplying the
 * application component, then asks it for one of three subcomponents, passing a module that is
 * only null-checked. Each subcomponent's inject method first builds a presenter: use cases are
 * created over the parent's repositories, passed to the presenter's factory, and then the
 * presenter's base fields are filled. The finished presenter is then set on the view together with
 * the preference handler and, for some views, an adapter or remote logger. Nothing is cached here,
 * so every injection produces new presenters, use cases and adapters.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.di.module.FragmentModule;
import com.cydedor.roomdisplay.domain.usecase.auth.SignInUseCase;
import com.cydedor.roomdisplay.domain.usecase.devices.GetDeviceStatusUseCase;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterRoomOnDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.CheckInMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.EndMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.UnlockRoomWithCodeUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetConnectedRoomsOccupationUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetDisplayCredentialsUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetRoomByIdUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetWeekScheduleUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.SearchRoomsUseCase;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.base.BaseFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInPresenter;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.code.CodePresenter;
import com.cydedor.roomdisplay.presentation.ui.code.CodePresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.main.MainPresenter;
import com.cydedor.roomdisplay.presentation.ui.main.MainPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodePresenter;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodePresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListPresenter;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.platforms.adapter.PlatformsAdapter;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainPresenter;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainPresenter_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerPresenter;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter.ReservationsAdapter;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListPresenter;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.RoomsAdapter;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelinePresenter;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelinePresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.TimelineAdapter;

import dagger.internal.Preconditions;

/**
 * Holds only the parent component. The three inner classes are non-static and read that parent
 * through the enclosing instance, so a subcomponent cannot exist without this object.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Source of repositories, the context, the preference handler and the remote logger. It is set
   * once in the constructor and never replaced.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * parent.
   */
  private DaggerConfigPersistentComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  /**
   * The only way to create this component; applicationComponent must be set on the returned
   * builder before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null module fails fast in checkNotNull. Otherwise the module is not kept, because
   * ActivityComponentImpl's constructor ignores it. Each call returns a new subcomponent that
   * shares this component's parent.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Follows the same pattern as activityComponent: the FragmentModule is null-checked and then
   * dropped by FragmentComponentImpl.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Follows the same pattern for the bottom-sheet subcomponent, whose only injection target is
   * PinCodeBottomSheetFragment.
   */
  @Override
  public BottomSheetDialogFragmentComponent bottomSheetDialogComponent(BottomSheetDialogFragmentModule bottomSheetDialogFragmentModule) {
    Preconditions.checkNotNull(bottomSheetDialogFragmentModule);
    return new BottomSheetDialogFragmentComponentImpl(bottomSheetDialogFragmentModule);
  }

  /**
   * Collects the single required input. A builder that never receives an application component
   * cannot produce a component.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null when the value is set, so a null argument fails here rather than later in
     * build. A second call overwrites the earlier value. Returns this so calls can be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationComponent if the
     * setter was never called. Otherwise a new component wraps the stored parent, so repeated
     * calls to build give distinct components that share one parent.
     */
    public ConfigPersistentComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConfigPersistentComponent(applicationComponent);
    }
  }

  /**
   * Injects DrawerFragment and TimelineFragment. Each is given a freshly built presenter and a new
   * adapter of its own type.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * The module is neither stored nor read. Nothing in this class depends on it.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {

    }

    /**
     * Creates the presenter with no constructor arguments and then fills its base presenter
     * fields. Returns a new instance on every call.
     */
    private DrawerPresenter getDrawerPresenter() {
      return injectDrawerPresenter(DrawerPresenter_Factory.newInstance());
    }

    private TimelinePresenter getTimelinePresenter() {
      return injectTimelinePresenter(TimelinePresenter_Factory.newInstance());
    }

    /**
     * A DrawerFragment calls this with itself. Fields are set on the passed object in place, and
     * the helper's return value is discarded.
     */
    @Override
    public void inject(DrawerFragment drawerFragment) {
      injectDrawerFragment(drawerFragment);
    }

    @Override
    public void inject(TimelineFragment timelineFragment) {
      injectTimelineFragment(timelineFragment);
    }

    /**
     * Both base fields, set through injectHandler and injectMPreferenceHandler, receive the result
     * of preferenceHandler(). If the parent returns null, checkNotNull throws NullPointerException
     * with the given message, so the presenter never reaches the view.
     */
    private DrawerPresenter injectDrawerPresenter(DrawerPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter is built and fully injected first, and only then handed to the fragment. After
     * that, the fragment's own preference handler and a new ReservationsAdapter are set. If a
     * parent method returns null partway through, the fragment keeps only the fields assigned
     * before that point.
     */
    private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getDrawerPresenter());
      BaseFragment_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      // A new adapter is created on each injection, so injecting the same fragment twice replaces
      // the first adapter.
      DrawerFragment_MembersInjector.injectReservationsAdapter(instance, new ReservationsAdapter());
      return instance;
    }

    /**
     * Sets the same two base fields as the drawer presenter, both from preferenceHandler().
     */
    private TimelinePresenter injectTimelinePresenter(TimelinePresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Mirrors injectDrawerFragment, with TimelineAdapter taking the place of ReservationsAdapter.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getTimelinePresenter());
      BaseFragment_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      TimelineFragment_MembersInjector.injectTimelineAdapter(instance, new TimelineAdapter());
      return instance;
    }
  }

  /**
   * Injects the six activities. Each presenter getter assembles its use cases from the parent's
   * repositories at the moment of the call.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * As in the other subcomponents, the module parameter is not stored.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {

    }

    /**
     * The main presenter takes no use cases; only its base fields are filled.
     */
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newInstance());
    }

    /**
     * Wraps the parent's authRepository(). This is the only use case the sign-in presenter
     * receives.
     */
    private SignInUseCase getSignInUseCase() {
      return new SignInUseCase(Preconditions.checkNotNull(applicationComponent.authRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The use case is built before the factory call, so a null auth repository stops injection
     * before any presenter exists.
     */
    private SignInPresenter getSignInPresenter() {
      return injectSignInPresenter(SignInPresenter_Factory.newInstance(getSignInUseCase()));
    }

    private PlatformListPresenter getPlatformListPresenter() {
      return injectPlatformListPresenter(PlatformListPresenter_Factory.newInstance());
    }

    private SearchRoomsUseCase getSearchRoomsUseCase() {
      return new SearchRoomsUseCase(Preconditions.checkNotNull(applicationComponent.roomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private RegisterRoomOnDeviceUseCase getRegisterRoomOnDeviceUseCase() {
      return new RegisterRoomOnDeviceUseCase(Preconditions.checkNotNull(applicationComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetDisplayCredentialsUseCase getGetDisplayCredentialsUseCase() {
      return new GetDisplayCredentialsUseCase(Preconditions.checkNotNull(applicationComponent.roomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The three new use cases are passed in the factory's parameter order: search, register room
     * on device, then display credentials. Two of them share roomsRepository(), and the third uses
     * devicesRepository().
     */
    private RoomsListPresenter getRoomsListPresenter() {
      return injectRoomsListPresenter(RoomsListPresenter_Factory.newInstance(getSearchRoomsUseCase(), getRegisterRoomOnDeviceUseCase(), getGetDisplayCredentialsUseCase()));
    }

    private GetDeviceStatusUseCase getGetDeviceStatusUseCase() {
      return new GetDeviceStatusUseCase(Preconditions.checkNotNull(applicationComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetRoomByIdUseCase getGetRoomByIdUseCase() {
      return new GetRoomByIdUseCase(Preconditions.checkNotNull(applicationComponent.roomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private ReserveRoomUseCase getReserveRoomUseCase() {
      return new ReserveRoomUseCase(Preconditions.checkNotNull(applicationComponent.roomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private EndMeetingUseCase getEndMeetingUseCase() {
      return new EndMeetingUseCase(Preconditions.checkNotNull(applicationComponent.reservationRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private CheckInMeetingUseCase getCheckInMeetingUseCase() {
      return new CheckInMeetingUseCase(Preconditions.checkNotNull(applicationComponent.reservationRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetWeekScheduleUseCase getGetWeekScheduleUseCase() {
      return new GetWeekScheduleUseCase(Preconditions.checkNotNull(applicationComponent.roomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetConnectedRoomsOccupationUseCase getGetConnectedRoomsOccupationUseCase() {
      return new GetConnectedRoomsOccupationUseCase(Preconditions.checkNotNull(applicationComponent.roomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the largest graph in this file: seven use cases over three repositories, namely one
     * on devices, four on rooms and two on reservations, plus the context and the LED control
     * repository. Java evaluates the arguments left to right, so a null from any parent method
     * throws before the later use cases are built.
     */
    private RoomMainPresenter getRoomMainPresenter() {
      return injectRoomMainPresenter(RoomMainPresenter_Factory.newInstance(getGetDeviceStatusUseCase(), getGetRoomByIdUseCase(), getReserveRoomUseCase(), getEndMeetingUseCase(), getCheckInMeetingUseCase(), getGetWeekScheduleUseCase(), getGetConnectedRoomsOccupationUseCase(), Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ledControlRepository(), "Cannot return null from a non-@Nullable component method")));
    }

    private RegisterDeviceUseCase getRegisterDeviceUseCase() {
      return new RegisterDeviceUseCase(Preconditions.checkNotNull(applicationComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The code presenter gets a RegisterDeviceUseCase backed by devicesRepository(). This differs
     * from RegisterRoomOnDeviceUseCase used by the rooms list.
     */
    private CodePresenter getCodePresenter() {
      return injectCodePresenter(CodePresenter_Factory.newInstance(getRegisterDeviceUseCase()));
    }

    /**
     * Each public inject overload delegates to a private helper. Which overload runs is fixed at
     * compile time by the static type of the argument.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(PlatformListActivity platformListActivity) {
      injectPlatformListActivity(platformListActivity);
    }

    @Override
    public void inject(RoomsListActivity roomsListActivity) {
      injectRoomsListActivity(roomsListActivity);
    }

    @Override
    public void inject(RoomMainActivity roomMainActivity) {
      injectRoomMainActivity(roomMainActivity);
    }

    @Override
    public void inject(CodeActivity codeActivity) {
      injectCodeActivity(codeActivity);
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets the presenter first, then the activity's preference handler. The main activity receives
     * no other fields.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The sign-in presenter arrives already holding its SignInUseCase and both base fields.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSignInPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private PlatformListPresenter injectPlatformListPresenter(PlatformListPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * After the base fields, a new PlatformsAdapter is set through the activity's own injector.
     */
    private PlatformListActivity injectPlatformListActivity(PlatformListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getPlatformListPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      PlatformListActivity_MembersInjector.injectAdapter(instance, new PlatformsAdapter());
      return instance;
    }

    private RoomsListPresenter injectRoomsListPresenter(RoomsListPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * For example, injecting a RoomsListActivity calls roomsRepository() twice and
     * devicesRepository() once to build three use cases. It then reads preferenceHandler() twice
     * for the presenter and once more for the activity, reads remoteLogger() once, and creates one
     * new RoomsAdapter.
     */
    private RoomsListActivity injectRoomsListActivity(RoomsListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getRoomsListPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      RoomsListActivity_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      RoomsListActivity_MembersInjector.injectRoomsAdapter(instance, new RoomsAdapter());
      return instance;
    }

    /**
     * Besides the two base fields, this presenter also gets the remote logger through member
     * injection. No other presenter in this file does.
     */
    private RoomMainPresenter injectRoomMainPresenter(RoomMainPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      RoomMainPresenter_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The activity and its presenter each make their own call to remoteLogger(). Whether they end
     * up with the same logger depends on what the parent returns.
     */
    private RoomMainActivity injectRoomMainActivity(RoomMainActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getRoomMainPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      RoomMainActivity_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private CodePresenter injectCodePresenter(CodePresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Follows the same order as RoomMainActivity: presenter, preference handler, then remote
     * logger, with no adapter.
     */
    private CodeActivity injectCodeActivity(CodeActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getCodePresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      CodeActivity_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Serves the PIN code bottom sheet. Its presenter needs one use case over the reservation
   * repository.
   */
  private final class BottomSheetDialogFragmentComponentImpl implements BottomSheetDialogFragmentComponent {
    private BottomSheetDialogFragmentComponentImpl(BottomSheetDialogFragmentModule bottomSheetDialogFragmentModuleParam) {

    }

    /**
     * Uses reservationRepository(), the same parent method behind EndMeetingUseCase and
     * CheckInMeetingUseCase in the activity subcomponent.
     */
    private UnlockRoomWithCodeUseCase getUnlockRoomWithCodeUseCase() {
      return new UnlockRoomWithCodeUseCase(Preconditions.checkNotNull(applicationComponent.reservationRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Creates a new use case and a new presenter on every call, as the other presenter getters do.
     */
    private PinCodePresenter getPinCodePresenter() {
      return injectPinCodePresenter(PinCodePresenter_Factory.newInstance(getUnlockRoomWithCodeUseCase()));
    }

    @Override
    public void inject(PinCodeBottomSheetFragment pinCodeBottomSheetFragment) {
      injectPinCodeBottomSheetFragment(pinCodeBottomSheetFragment);
    }

    /**
     * Sets the same two base presenter fields as every other presenter here, both taken from
     * preferenceHandler().
     */
    private PinCodePresenter injectPinCodePresenter(PinCodePresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Uses the bottom-sheet base class's injector rather than BaseFragment's to set the presenter
     * and the preference handler on the sheet.
     */
    private PinCodeBottomSheetFragment injectPinCodeBottomSheetFragment(PinCodeBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectMPresenter(instance, getPinCodePresenter());
      BaseBottomSheetDialogFragment_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
