/*
 * Dagger factory that builds a Retrofit through NetworkModule.provideRetrofitDevices from an
 * OkHttpClient and a Context, each taken from its own provider.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitDevicesFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Supplies the OkHttpClient handed to the module. Which of the module's clients arrives depends
   * on what the component passes to create.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRetrofitDevicesFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the client first and the Context second on every call, then asks the module. No
   * Retrofit is stored here.
   */
  @Override
  public Retrofit get() {
    return provideRetrofitDevices(module, httpClientProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitDevicesFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRetrofitDevicesFactory(module, httpClientProvider, contextProvider);
  }

  /**
   * Arguments follow the module method's order, client then Context. A null Retrofit becomes a
   * NullPointerException with the message below.
   */
  public static Retrofit provideRetrofitDevices(NetworkModule instance,
      OkHttpClient httpClient, Context context) {
    return Preconditions.checkNotNull(instance.provideRetrofitDevices(httpClient, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
