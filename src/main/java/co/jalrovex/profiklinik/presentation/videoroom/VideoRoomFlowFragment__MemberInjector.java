/*
 * Sets the fragment's ciceroneHolder field from the unnamed CiceroneHolder binding in the scope
 * the factory passes in.
 */
package co.jalrovex.profiklinik.presentation.videoroom;

import co.jalrovex.core.presentation.CiceroneHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VideoRoomFlowFragment__MemberInjector implements MemberInjector<VideoRoomFlowFragment> {

  @Override
  public void inject(VideoRoomFlowFragment target, Scope scope) {
    target.ciceroneHolder = scope.getInstance(CiceroneHolder.class);
  }
}
