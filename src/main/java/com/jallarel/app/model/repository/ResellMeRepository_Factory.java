package com.jallarel.app.model.repository;

import B8.c_2;

import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

/**
 * Builds a ResellMeRepository from only the apiInterface and utils sources.
 */
public final class ResellMeRepository_Factory implements c_2 {
  private final q9.a_2 apiInterfaceProvider;

  private final q9.a_2 utilsProvider;

  public ResellMeRepository_Factory(q9.a_2 apiInterfaceProvider,
      q9.a_2 utilsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ResellMeRepository get() {
    // Both sources are asked again on every call. A mismatched type throws ClassCastException
    // here.
    return newInstance((ApiInterface) apiInterfaceProvider.get(), (AccountStore) utilsProvider.get());
  }

  public static ResellMeRepository_Factory create(
      q9.a_2 apiInterfaceProvider,
      q9.a_2 utilsProvider) {
    return new ResellMeRepository_Factory(apiInterfaceProvider, utilsProvider);
  }

  public static ResellMeRepository newInstance(ApiInterface apiInterface, AccountStore utils) {
    return new ResellMeRepository(apiInterface, utils);
  }
}
