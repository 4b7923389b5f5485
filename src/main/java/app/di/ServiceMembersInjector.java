/*
 * Fills the fields of a catalog worker or a messaging service from the shared AppComponentImpl,
 * choosing the target by an id fixed at construction. injectMembers casts the object by that id
 * and passes it to a private method that builds each dependency from the component's providers and
 * assigns it to the object's fields.
 */
package app.di;



import com.jallarel.app.model.repository.CatalogRepository;
import com.jallarel.app.model.repository.LoginRepository;
import com.jallarel.app.model.repository.LoginRepository_Factory;
import com.jallarel.app.model.repository.LoginRepository_MembersInjector;
import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.notifications.ResellMeFirebaseMessagingService;
import com.jallarel.app.utils.CatalogUpdateWorker;

import injection.ViewModelComponent;

public final class ServiceMembersInjector implements ViewModelComponent {
  public final AppComponentImpl component;

  public final int injectorId;

  public ServiceMembersInjector(AppComponentImpl component, int i) {
    this.injectorId = i;
    this.component = component;
  }

  @Override
  public void injectMembers(Object obj) {
    // Id 0 selects the worker and any other id selects the messaging service, so a mismatched
    // object throws ClassCastException.
    switch (this.injectorId) {
      case 0:
        injectCatalogUpdateWorker((CatalogUpdateWorker) obj);
        return;
      default:
        injectResellMeFirebaseMessagingService((ResellMeFirebaseMessagingService) obj);
        return;
    }
  }

  private CatalogUpdateWorker injectCatalogUpdateWorker(CatalogUpdateWorker catalogUpdateWorker) {
    // A new CatalogRepository and a new Prefs are built on every call, and moshi is fetched again
    // on the next line.
    catalogUpdateWorker.catalogRepository = new CatalogRepository(this.component.moshi.get(), this.component.apiInterface.get(), new Prefs(this.component.sharedPreferences.get()), this.component.application.get(), this.component.catalogActionsDao.get());
    catalogUpdateWorker.moshi = this.component.moshi.get();
    return catalogUpdateWorker;
  }

  private ResellMeFirebaseMessagingService injectResellMeFirebaseMessagingService(ResellMeFirebaseMessagingService resellMeFirebaseMessagingService) {
    resellMeFirebaseMessagingService.apiInterface = this.component.apiInterface.get();
    // This Prefs and the one given to LoginRepository are separate instances over the same shared
    // preferences.
    resellMeFirebaseMessagingService.prefs = new Prefs(this.component.sharedPreferences.get());
    LoginRepository loginRepository = LoginRepository_Factory.newInstance(this.component.application.get(), this.component.apiInterface.get(), this.component.accountStore.get(), new Prefs(this.component.sharedPreferences.get()), this.component.moshi.get());
    // The logger is set before the repository is assigned, so the service never holds a repository
    // without it.
    LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, this.component.appEventsLogger.get());
    resellMeFirebaseMessagingService.loginRepository = loginRepository;
    return resellMeFirebaseMessagingService;
  }

}
