/*
 * Builds a VideoRoomFlowFragment with its no-argument constructor, then has the member injector
 * set its fields from the passed scope, so the fragment comes back fully injected. No scope
 * annotation or singleton is reported, so every call returns a new fragment.
 */
package co.jalrovex.profiklinik.presentation.videoroom;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VideoRoomFlowFragment__Factory implements Factory<VideoRoomFlowFragment> {
  private MemberInjector<VideoRoomFlowFragment> memberInjector = new VideoRoomFlowFragment__MemberInjector();

  @Override
  public VideoRoomFlowFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoRoomFlowFragment videoRoomFlowFragment = new VideoRoomFlowFragment();
    memberInjector.inject(videoRoomFlowFragment, targetScope);
    return videoRoomFlowFragment;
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
