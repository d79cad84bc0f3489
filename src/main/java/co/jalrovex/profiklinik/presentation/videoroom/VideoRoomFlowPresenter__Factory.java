/*
 * Makes a new VideoRoomFlowPresenter on every call around the Router named VideoRoomFlowRouter.
 * That binding is separate from the UserFlowRouter that the other presenters and fragments here
 * receive. The scope passed in is used as it is.
 */
package co.jalrovex.profiklinik.presentation.videoroom;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VideoRoomFlowPresenter__Factory implements Factory<VideoRoomFlowPresenter> {

  @Override
  public VideoRoomFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.VideoRoomFlowRouter");
    return new VideoRoomFlowPresenter(router);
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
