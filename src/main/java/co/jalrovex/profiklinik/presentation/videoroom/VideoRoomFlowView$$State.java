/*
 * Moxy view state typed only as MvpView, with no commands to record or replay.
 */
package co.jalrovex.profiklinik.presentation.videoroom;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class VideoRoomFlowView$$State extends MvpViewState implements MvpView {
}
