package app.user.di;

import android.content.SharedPreferences;

import app.user.repository.UserInfoRepositoryImpl;
import app.user.repository.UserRepository;
import app.user.remote.UserRemoteSource;

import j.p.b.p;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

public final class UserRepositoryFactory extends i_2 implements p<n.a.b.o.a, n.a.b.l.a, UserRepository> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    public UserRepositoryFactory() {
        super(2);
    }

    @Override
    public Object e(Object scope, Object parameters) {
        n.a.b.o.a receiver = (n.a.b.o.a) scope;
        n.a.b.l.a it = (n.a.b.l.a) parameters;
        h_2.e(receiver, "$receiver");
        h_2.e(it, "it");
        // A new repository on every call, built from the scope's UserRemoteSource and
        // SharedPreferences. It is registered with the Factory kind.
        return new UserInfoRepositoryImpl(
                (UserRemoteSource) receiver.b(w.a(UserRemoteSource.class), null, null),
                (SharedPreferences) receiver.b(w.a(SharedPreferences.class), null, null)
        );
    }
}
