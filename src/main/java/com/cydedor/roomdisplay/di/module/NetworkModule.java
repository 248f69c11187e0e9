/*
 * Wires the networking layer for injection. A shared builder gives every OkHttp client one
 * timeout, and a shared helper turns a client into a Retrofit with Gson parsing and RxJava2 call
 * adapters. The provider methods then pair clients with Retrofits and Retrofits with service
 * interfaces. AuthService uses the plain Retrofit; rooms and reservations use the token one;
 * devices use their own Retrofit, which also sends the token; led control uses a fourth. Each
 * provider is a singleton, so one instance of each serves the component.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandlerImpl;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;
import com.cydedor.roomdisplay.data.network.config.NetworkConfigImpl;
import com.cydedor.roomdisplay.data.network.safety.SafetyNetTypeAdapterFactory;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP clients, the Retrofit instances and the services. Every base URL is the server
 * address of NetworkConfig; the token client adds the stored AUTH_TOKEN as a bearer header.
 */
@dagger.Module
public class NetworkModule {

    @Inject
    Context context;

    public NetworkModule() {
    }

    /**
     * The same getTimeoutSeconds value is used for connect, read and write, so a value of 30 lets
     * each phase take up to 30 seconds on its own.
     */
    private OkHttpClient.Builder clientBuilder(NetworkConfig networkConfig) {
        return new OkHttpClient.Builder()
                .connectTimeout(networkConfig.getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(networkConfig.getTimeoutSeconds(), TimeUnit.SECONDS)
                .writeTimeout(networkConfig.getTimeoutSeconds(), TimeUnit.SECONDS);
    }

    /**
     * Every Retrofit parses JSON through a Gson that has SafetyNetTypeAdapterFactory registered
     * with the app resources, and adapts calls to RxJava2 types.
     */
    private Retrofit retrofit(OkHttpClient httpClient, String baseUrl, Context context) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new SafetyNetTypeAdapterFactory(context.getResources()))
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(NetworkConfig networkConfig) {
        return clientBuilder(networkConfig).build();
    }

    @Provides
    @Singleton
    @Named("token")
    OkHttpClient provideOkHttpClientToken(NetworkConfig networkConfig, PreferenceHandler preferenceHandler) {
        return clientBuilder(networkConfig)
                .addInterceptor(chain -> {
                    // The token is read on every request, so a token stored after sign-in applies
                    // to later calls without rebuilding the client; with no stored token the
                    // request goes out unchanged.
                    String authToken = preferenceHandler.remindString(PreferenceKeys.AUTH_TOKEN, null);
                    if (authToken == null) {
                        return chain.proceed(chain.request());
                    }
                    // header replaces any Authorization value already on the request rather than
                    // adding a second one.
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + authToken)
                            .build());
                })
                .build();
    }

    @Provides
    @Singleton
    @Named("ledControl")
    OkHttpClient provideOkHttpClientLedControl(NetworkConfig networkConfig) {
        // Same settings as the plain client, but a separate singleton under its own name.
        return clientBuilder(networkConfig).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient httpClient, NetworkConfig networkConfig, Context context) {
        return retrofit(httpClient, networkConfig.getBaseUrl(), context);
    }

    @Provides
    @Singleton
    @Named("token")
    Retrofit provideRetrofitToken(@Named("token") OkHttpClient httpClient, NetworkConfig networkConfiguration, Context context) {
        return retrofit(httpClient, networkConfiguration.getBaseUrl(), context);
    }

    @Provides
    @Singleton
    @Named("ledControl")
    Retrofit provideRetrofitLedControl(@Named("ledControl") OkHttpClient httpClient, NetworkConfig networkConfiguration, Context context) {
        return retrofit(httpClient, networkConfiguration.getBaseUrl(), context);
    }

    /**
     * Handed no NetworkConfig, so it reads the same setting through its own one.
     */
    @Provides
    @Singleton
    @Named("devices")
    Retrofit provideRetrofitDevices(@Named("token") OkHttpClient httpClient, Context context) {
        NetworkConfig networkConfig = new NetworkConfigImpl(new PreferenceHandlerImpl(context));
        // The devices Retrofit still uses the token client, so device calls carry the bearer
        // header.
        return retrofit(httpClient, networkConfig.getBaseUrl(), context);
    }

    @Provides
    @Singleton
    AuthService provideAuthService(Retrofit retrofit) {
        // Built on the unnamed client, so auth calls carry no Authorization header.
        return retrofit.create(AuthService.class);
    }

    @Provides
    @Singleton
    RoomsService provideRoomService(@Named("token") Retrofit retrofit) {
        // Rooms and reservations share the token Retrofit and therefore the bearer header.
        return retrofit.create(RoomsService.class);
    }

    @Provides
    @Singleton
    ReservationService provideReservationService(@Named("token") Retrofit retrofit) {
        return retrofit.create(ReservationService.class);
    }

    @Provides
    @Singleton
    DevicesService provideDevicesService(@Named("devices") Retrofit retrofit) {
        return retrofit.create(DevicesService.class);
    }

    @Provides
    @Singleton
    LedControlService provideLedControlService(@Named("ledControl") Retrofit retrofit) {
        return retrofit.create(LedControlService.class);
    }
}
