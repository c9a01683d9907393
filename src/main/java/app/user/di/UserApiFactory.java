package app.user.di;

import data.remote.api.ProfileApi;
import app.shared.outline.support.Outlines;

import j.p.b.p;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

import o.b0;

public final class UserApiFactory extends i_2 implements p<n.a.b.o.a, n.a.b.l.a, ProfileApi> {
    public static final UserApiFactory INSTANCE = new UserApiFactory();

    public UserApiFactory() {
        super(2);
    }

    @Override
    public Object e(Object scope, Object parameters) {
        n.a.b.o.a receiver = (n.a.b.o.a) scope;
        n.a.b.l.a it = (n.a.b.l.a) parameters;
        h_2.e(receiver, "$receiver");
        h_2.e(it, "it");
        // Builds the ProfileApi service from the scope's b0 instance. ModuleDefinition registers
        // this with the Single kind.
        return (ProfileApi) Outlines.createService((b0) receiver.b(w.a(b0.class), null, null), "retrofit", ProfileApi.class,
                "retrofit.create(UserApi::class.java)");
    }
}
