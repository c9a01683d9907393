package app.di.module;

import android.content.SharedPreferences;

import app.login.datasource.OtpRemoteDataSource;
import app.user.repository.UserRepositoryImpl;
import app.source.ResponseSource;

import j.p.b.p;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

public final class PreferencesDefinition extends i_2 implements p<n.a.b.o.a, n.a.b.l.a, ResponseSource> {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override public ResponseSource e(n.a.b.o.a scope, n.a.b.l.a parameters) {
        h_2.e(scope, "$receiver");
        h_2.e(parameters, "it");
        return new UserRepositoryImpl((SharedPreferences)scope.b(w.a(SharedPreferences.class), null, null), (OtpRemoteDataSource)scope.b(w.a(OtpRemoteDataSource.class), null, null));
    }
}
