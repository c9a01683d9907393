/*
 * Koin definition lambda that builds UserInfoRepositoryImpl from two scope lookups. One is the
 * UserRemoteSource declared in this module, and the other is SharedPreferences, which this module
 * does not declare.
 */
package app.user.di;

import android.content.SharedPreferences;

import app.user.repository.UserInfoRepositoryImpl;
import app.user.repository.UserRepository;
import app.user.remote.UserRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class UserRepositoryFactory extends Lambda<UserRepository> implements Function2<Scope, DefinitionParameters, UserRepository> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    public UserRepositoryFactory() {
        super(2);
    }

    @Override
    public UserRepository invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // UserRemoteSource is a Factory definition, so each repository built here gets a fresh
        // remote source. The arguments are resolved in order, so the source is looked up before
        // SharedPreferences.
        return new UserInfoRepositoryImpl(
                (UserRemoteSource) scope.get(Reflection.getOrCreateKotlinClass(UserRemoteSource.class), null, null),
                (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)
        );
    }
}
