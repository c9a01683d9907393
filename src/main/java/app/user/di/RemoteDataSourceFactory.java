package app.user.di;

import data.remote.api.ProfileApi;
import app.user.remote.UserInfoRemoteDataSourceImpl;
import app.user.remote.UserRemoteSource;

import j.p.b.p;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

public final class RemoteDataSourceFactory extends i_2 implements p<n.a.b.o.a, n.a.b.l.a, UserRemoteSource> {
      public static final RemoteDataSourceFactory INSTANCE = new RemoteDataSourceFactory();

      public RemoteDataSourceFactory() {
            super(2);
      }

      @Override
      public Object e(Object scope, Object parameters) {
            n.a.b.o.a receiver = (n.a.b.o.a) scope;
            n.a.b.l.a it = (n.a.b.l.a) parameters;
            h_2.e(receiver, "$receiver");
            h_2.e(it, "it");
            // Builds a new source on every call, taking ProfileApi from the scope.
            // ModuleDefinition registers this with the Factory kind.
            return new UserInfoRemoteDataSourceImpl(
                    (ProfileApi) receiver.b(w.a(ProfileApi.class), null, null)
            );
      }
}
