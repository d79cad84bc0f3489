/*
 * A view contract adding no methods to MvpView.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpView

interface ContainerView : MvpView
