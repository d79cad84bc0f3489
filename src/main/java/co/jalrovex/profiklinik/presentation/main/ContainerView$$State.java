/*
 * Moxy view state for ContainerView, which declares no abstract view commands.
 */
package co.jalrovex.profiklinik.presentation.main;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ContainerView$$State extends MvpViewState<ContainerView> implements ContainerView {}
