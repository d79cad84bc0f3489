/*
 * Moxy view state for SplashView that defines no commands to record or replay.
 */
package co.jalrovex.profiklinik.presentation.splash;

import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
}
