/*
 * Assembles a DoctorsDataRepository for Toothpick from six dependencies taken from the requesting
 * scope: a Gson instance, the Android Context, two mappers, a named String and a Retrofit
 * instance. Each call resolves them again and builds a fresh repository.
 */
package co.jalrovex.profiklinik.data.repository;

import android.content.Context;

import co.jalrovex.profiklinik.data.mapper.AppointmentDateMapper;
import co.jalrovex.profiklinik.data.mapper.DoctorMapper;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class DoctorsDataRepository__Factory implements Factory<DoctorsDataRepository> {
  @Override
  public DoctorsDataRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Gson gson = targetScope.getInstance(Gson.class);
    Context context = targetScope.getInstance(Context.class);
    AppointmentDateMapper appointmentDateMapper = targetScope.getInstance(AppointmentDateMapper.class);
    DoctorMapper doctorMapper = targetScope.getInstance(DoctorMapper.class);
    // This String is looked up by the name key as well as by its type, so only a String bound
    // under exactly this name satisfies it, and an unnamed String binding is not used.
    String rfc3339Format = targetScope.getInstance(String.class, "co.jalrovex.core.toothpick.RFC3339");
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new DoctorsDataRepository(gson, context, appointmentDateMapper, doctorMapper, rfc3339Format, retrofit);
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
