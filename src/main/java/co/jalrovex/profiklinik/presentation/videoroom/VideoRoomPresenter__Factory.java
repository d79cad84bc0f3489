/*
 * Assembles a new VideoRoomPresenter on every call from six bindings in the passed scope. These
 * are the UserFlowRouter-named router, the resource manager, the system audio entity, the
 * permissions interactor and two PrimitiveWrapper values. The two wrappers share one type and
 * differ only by qualifier name, and the constructor takes the token before the category name.
 */
package co.jalrovex.profiklinik.presentation.videoroom;

import co.jalrovex.core.presentation.ResourceManager;
import co.jalrovex.core.toothpick.PrimitiveWrapper;
import co.jalrovex.profiklinik.data.media.SystemAudioEntity;
import co.jalrovex.profiklinik.domain.interactor.PermissionsInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VideoRoomPresenter__Factory implements Factory<VideoRoomPresenter> {

  @Override
  public VideoRoomPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SystemAudioEntity systemAudioEntity = targetScope.getInstance(SystemAudioEntity.class);
    PermissionsInteractor permissionsInteractor = targetScope.getInstance(PermissionsInteractor.class);
    // Because both lookups ask for a raw PrimitiveWrapper, swapping these two names would still
    // compile but would hand the presenter each value in the other's place.
    PrimitiveWrapper twilioToken = targetScope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.TwilioToken");
    PrimitiveWrapper categoryName = targetScope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.CategoryName");
    return new VideoRoomPresenter(router, resourceManager, systemAudioEntity, permissionsInteractor, twilioToken, categoryName);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
