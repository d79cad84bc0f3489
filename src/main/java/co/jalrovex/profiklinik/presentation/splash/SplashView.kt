/*
 * Splash screen view contract that adds nothing to MvpView.
 */
package co.jalrovex.profiklinik.presentation.splash

import com.arellomobile.mvp.MvpView

interface SplashView : MvpView
