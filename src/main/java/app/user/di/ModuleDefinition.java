package app.user.di;

import data.remote.api.ProfileApi;
import app.user.repository.UserRepository;
import app.user.remote.UserRemoteSource;
import app.shared.outline.support.Outlines;

import j.k_2;
import j.p.b.l_2;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

public final class ModuleDefinition extends i_2 implements l_2<n.a.b.k.a, k_2> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object h(Object module) {
        n.a.b.k.a receiver = (n.a.b.k.a) module;
        h_2.e(receiver, "$receiver");
        // UserRemoteSource and UserRepository get the Factory kind and are added through
        // Outlines.addDefinition.
        RemoteDataSourceFactory remoteDataSourceFactory = RemoteDataSourceFactory.INSTANCE;
        n.a.b.g.b factoryKind = n.a.b.g.b.Factory;
        n.a.b.g.a remoteSourceDefinition = new n.a.b.g.a<>(null, null, w.a(UserRemoteSource.class));
        remoteSourceDefinition.b(remoteDataSourceFactory);
        remoteSourceDefinition.c(factoryKind);
        Outlines.addDefinition(false, false, 1, receiver, remoteSourceDefinition);
        UserRepositoryFactory userRepositoryFactory = UserRepositoryFactory.INSTANCE;
        n.a.b.g.a repositoryDefinition = new n.a.b.g.a<>(null, null, w.a(UserRepository.class));
        repositoryDefinition.b(userRepositoryFactory);
        repositoryDefinition.c(factoryKind);
        Outlines.addDefinition(false, false, 1, receiver, repositoryDefinition);
        UserApiFactory userApiFactory = UserApiFactory.INSTANCE;
        // ProfileApi alone uses the Single kind and is added directly with receiver.a instead of
        // Outlines.addDefinition.
        n.a.b.g.b singleKind = n.a.b.g.b.Single;
        n.a.b.g.a apiDefinition = new n.a.b.g.a<>(null, null, w.a(ProfileApi.class));
        apiDefinition.b(userApiFactory);
        apiDefinition.c(singleKind);
        receiver.a(apiDefinition, new n.a.b.g.c(false, false));
        // Always returns k_2.a after the three definitions are added.
        return k_2.a;
    }
}
