/*
 * Koin definition lambda that makes the UserRemoteSource implementation. Given a scope and
 * definition parameters, it looks up ProfileApi in the scope and wraps it in
 * UserInfoRemoteDataSourceImpl.
 */
package app.user.di;

import data.remote.api.ProfileApi;
import app.user.remote.UserInfoRemoteDataSourceImpl;
import app.user.remote.UserRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class RemoteDataSourceFactory extends Lambda<UserRemoteSource> implements Function2<Scope, DefinitionParameters, UserRemoteSource> {
      /**
       * One shared stateless instance, and UserModuleDefinition passes this same object to its
       * bean definition.
       */
      public static final RemoteDataSourceFactory INSTANCE = new RemoteDataSourceFactory();

      public RemoteDataSourceFactory() {
            super(2);
      }

      @Override
      public UserRemoteSource invoke(Scope scope, DefinitionParameters parameters) {
            // A null argument throws here. The definition parameters are never read after this
            // check, so any values passed at injection time have no effect.
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            Intrinsics.checkNotNullParameter(parameters, "it");
            // Builds a new source on every call, taking ProfileApi from the scope.
            // UserModuleDefinition registers this with the Factory kind.
            return new UserInfoRemoteDataSourceImpl(
                    (ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null)
            );
      }
}
