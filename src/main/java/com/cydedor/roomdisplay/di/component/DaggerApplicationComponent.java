/*
 * Builds the application's object graph and hands out its shared objects. The builder collects
 * three modules, the constructor stores the application module and wires a chain of providers in
 * initialize, and the interface methods read from those providers. Every provider except the
 * context one is wrapped in DoubleCheck, so it creates its object lazily on the first get() and
 * then returns that same instance. Dependencies run from preferences to network config, then to
 * the HTTP clients, Retrofit instances, services and finally the repositories. The application
 * object gets its preference handler, remote logger and SignalR manager through inject.
 */
package com.cydedor.roomdisplay.di.component;

import android.content.Context;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.RoomDisplayApp_MembersInjector;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.di.module.ApplicationModule;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideApplicationFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideContextFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideNetworkConfigFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvidePreferenceHandlerFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideRemoteLoggerFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideSignalRManagerFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideAuthServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideDevicesServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideLedControlServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideOkHttpClientLedControlFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideOkHttpClientTokenFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideReservationServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitDevicesFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitLedControlFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitTokenFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRoomServiceFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideAuthRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideLedControlRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideReservationRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideRoomsRepositoryFactory;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This is the only provider not wrapped in DoubleCheck, so each get() asks the application
   * module for the context again instead of caching it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PreferenceHandler> providePreferenceHandlerProvider;

  private Provider<RemoteLogger> provideRemoteLoggerProvider;

  /**
   * Read only by injectRoomDisplayApp; no accessor below exposes the SignalR manager.
   */
  private Provider<SignalRManager> provideSignalRManagerProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<NetworkConfig> provideNetworkConfigProvider;

  /**
   * Of the three HTTP client providers, this one takes only the network config and feeds the
   * Retrofit instance behind AuthService.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<RoomsService> provideRoomServiceProvider;

  /**
   * The token client also takes the preference handler and feeds the Retrofit instances for rooms,
   * reservations and devices.
   */
  private Provider<OkHttpClient> provideOkHttpClientTokenProvider;

  private Provider<Retrofit> provideRetrofitTokenProvider;

  private Provider<RoomsRepository> provideRoomsRepositoryProvider;

  private Provider<ReservationService> provideReservationServiceProvider;

  private Provider<ReservationRepository> provideReservationRepositoryProvider;

  private Provider<DevicesService> provideDevicesServiceProvider;

  private Provider<Retrofit> provideRetrofitDevicesProvider;

  private Provider<DevicesRepository> provideDeviceRepositoryProvider;

  private Provider<LedControlService> provideLedControlServiceProvider;

  private Provider<Retrofit> provideRetrofitLedControlProvider;

  /**
   * The LED control client depends only on network config and is used only by the LED control
   * Retrofit instance.
   */
  private Provider<OkHttpClient> provideOkHttpClientLedControlProvider;

  private Provider<LedControlRepository> provideLedControlRepositoryProvider;

  /**
   * Kept so that context() and application() can call the module directly without a provider
   * field.
   */
  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(RepositoryModule repositoryModuleParam,
      ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {
    this.applicationModule = applicationModuleParam;
    // The constructor leaves all wiring to initialize, so every provider field is set before the
    // builder returns the component.
    initialize(repositoryModuleParam, applicationModuleParam, networkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields assigned above it, so moving a line
   * above its dependencies would hand that factory a null provider. For example, network config
   * uses the preference handler from the earlier line and must be assigned before the OkHttp
   * client that reads it. Nothing is constructed here, because DoubleCheck defers creation until
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RepositoryModule repositoryModuleParam, final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam) {
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.providePreferenceHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceHandlerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideRemoteLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteLoggerFactory.create(applicationModuleParam));
    this.provideSignalRManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSignalRManagerFactory.create(applicationModuleParam, provideContextProvider));
    // Network config reads the preference handler, so stored preferences reach every HTTP client
    // and Retrofit instance built below.
    this.provideNetworkConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkConfigFactory.create(applicationModuleParam, providePreferenceHandlerProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideNetworkConfigProvider));
    // The main Retrofit instance combines the plain client, network config and context; only
    // AuthService is built on it.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideNetworkConfigProvider, provideContextProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // The auth repository pairs the service on the plain client with the preference handler.
    this.provideAuthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepositoryFactory.create(repositoryModuleParam, provideAuthServiceProvider, providePreferenceHandlerProvider));
    this.provideOkHttpClientTokenProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientTokenFactory.create(networkModuleParam, provideNetworkConfigProvider, providePreferenceHandlerProvider));
    // This token-client Retrofit instance is shared by both the rooms service and the reservation
    // service.
    this.provideRetrofitTokenProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitTokenFactory.create(networkModuleParam, provideOkHttpClientTokenProvider, provideNetworkConfigProvider, provideContextProvider));
    this.provideRoomServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRoomServiceFactory.create(networkModuleParam, provideRetrofitTokenProvider));
    this.provideRoomsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomsRepositoryFactory.create(repositoryModuleParam, provideRoomServiceProvider, providePreferenceHandlerProvider));
    this.provideReservationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideReservationServiceFactory.create(networkModuleParam, provideRetrofitTokenProvider));
    this.provideReservationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReservationRepositoryFactory.create(repositoryModuleParam, provideReservationServiceProvider));
    // Unlike the other Retrofit instances, the devices one takes no network config, only the token
    // client and the context.
    this.provideRetrofitDevicesProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitDevicesFactory.create(networkModuleParam, provideOkHttpClientTokenProvider, provideContextProvider));
    this.provideDevicesServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDevicesServiceFactory.create(networkModuleParam, provideRetrofitDevicesProvider));
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam, provideDevicesServiceProvider));
    this.provideOkHttpClientLedControlProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientLedControlFactory.create(networkModuleParam, provideNetworkConfigProvider));
    // The LED control chain runs client, then Retrofit, then service, then repository, and shares
    // only network config and context with the other chains.
    this.provideRetrofitLedControlProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitLedControlFactory.create(networkModuleParam, provideOkHttpClientLedControlProvider, provideNetworkConfigProvider, provideContextProvider));
    this.provideLedControlServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLedControlServiceFactory.create(networkModuleParam, provideRetrofitLedControlProvider));
    this.provideLedControlRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLedControlRepositoryFactory.create(repositoryModuleParam, provideLedControlServiceProvider));
  }

  @Override
  public void inject(RoomDisplayApp app) {
    // Delegates to the private helper, which returns the same instance; the return value is
    // discarded here.
    injectRoomDisplayApp(app);
  }

  @Override
  public Context context() {
    // This is a fresh module call on every invocation, separate from provideContextProvider.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public RoomDisplayApp application() {
    // No provider field exists for the application, so each call goes straight to the module.
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public PreferenceHandler preferenceHandler() {
    // Because of DoubleCheck, every call returns the one preference handler created on the first
    // request, which is the same object injected into the app.
    return providePreferenceHandlerProvider.get();
  }

  @Override
  public RemoteLogger remoteLogger() {
    return provideRemoteLoggerProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    // This triggers creation of the whole auth chain (config, client, Retrofit, service) on first
    // use if none of it exists yet.
    return provideAuthRepositoryProvider.get();
  }

  @Override
  public RoomsRepository roomsRepository() {
    return provideRoomsRepositoryProvider.get();
  }

  @Override
  public ReservationRepository reservationRepository() {
    return provideReservationRepositoryProvider.get();
  }

  @Override
  public DevicesRepository devicesRepository() {
    return provideDeviceRepositoryProvider.get();
  }

  @Override
  public LedControlRepository ledControlRepository() {
    return provideLedControlRepositoryProvider.get();
  }

  private RoomDisplayApp injectRoomDisplayApp(RoomDisplayApp instance) {
    // Each get() creates its object on first use, so injecting the app may construct the
    // preference handler and its context before any repository is requested. Injecting again sets
    // the same instances.
    RoomDisplayApp_MembersInjector.injectSharedPreferences(instance, providePreferenceHandlerProvider.get());
    RoomDisplayApp_MembersInjector.injectRemoteLogger(instance, provideRemoteLoggerProvider.get());
    RoomDisplayApp_MembersInjector.injectSignalRManager(instance, provideSignalRManagerProvider.get());
    return instance;
  }

  /**
   * The private constructor means this builder, reached through builder(), is the only way to make
   * a component.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A null argument is rejected at once by checkNotNull, which throws NullPointerException,
      // rather than being passed to build().
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ApplicationComponent build() {
      // The application module has no default; build() throws IllegalStateException if
      // applicationModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The repository and network modules are optional and fall back to their no-argument
      // instances when not supplied.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(repositoryModule, applicationModule, networkModule);
    }
  }
}
