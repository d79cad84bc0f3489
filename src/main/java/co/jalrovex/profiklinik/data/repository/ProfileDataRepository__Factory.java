/*
 * Provides ProfileDataRepository to Toothpick by resolving two mappers, the Android Context, a
 * SchedulersProvider, a PclAuthHolder and a Retrofit instance from the requesting scope. It takes
 * the auth holder as PclAuthHolder, the same type the auth interceptor factory uses.
 */
package co.jalrovex.profiklinik.data.repository;

import android.content.Context;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.profiklinik.data.mapper.AppointmentMapper;
import co.jalrovex.profiklinik.data.mapper.ClinicMapper;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileDataRepository__Factory implements Factory<ProfileDataRepository> {
  @Override
  public ProfileDataRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppointmentMapper appointmentMapper = targetScope.getInstance(AppointmentMapper.class);
    Context context = targetScope.getInstance(Context.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ClinicMapper clinicMapper = targetScope.getInstance(ClinicMapper.class);
    PclAuthHolder authHolder = targetScope.getInstance(PclAuthHolder.class);
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    // The constructor receives the values in lookup order, with AppointmentMapper first and
    // Retrofit last, so keep both sequences aligned when a parameter is added.
    return new ProfileDataRepository(appointmentMapper, context, schedulersProvider, clinicMapper, authHolder, retrofit);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
