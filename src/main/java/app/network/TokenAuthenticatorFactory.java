/*
 * Koin definition function that creates a TokenAuthenticator over the SharedPreferences resolved
 * from the scope, ignoring the definition parameters. It is registered as a factory, so each
 * OkHttpClient built by OkHttpClientFactory receives its own authenticator instance.
 */
package app.network;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TokenAuthenticatorFactory extends Lambda<TokenAuthenticator> implements Function2<Scope, DefinitionParameters, TokenAuthenticator> {
    public static final TokenAuthenticatorFactory INSTANCE = new TokenAuthenticatorFactory();

    public TokenAuthenticatorFactory() {
        super(2);
    }

    @Override
    public TokenAuthenticator invoke(Scope scope, DefinitionParameters parameters) {
        return new TokenAuthenticator((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
