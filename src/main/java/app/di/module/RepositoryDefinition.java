package app.di.module;

import app.splash.repository.ConfigRepository;
import app.validation.ValidationApi;
import app.user.repository.UserRepository;
import app.source.ResponseSource;
import app.webapp.client.BaseWebViewViewModel;

import j.p.b.p;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

public final class RepositoryDefinition extends i_2 implements p<n.a.b.o.a, n.a.b.l.a, BaseWebViewViewModel> {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override public BaseWebViewViewModel e(n.a.b.o.a scope, n.a.b.l.a parameters) {
        h_2.e(scope, "$receiver");
        h_2.e(parameters, "it");
        return new BaseWebViewViewModel(
            (ResponseSource)scope.b(w.a(ResponseSource.class), null, null),
            (ValidationApi)scope.b(w.a(ValidationApi.class), null, null),
            (UserRepository)scope.b(w.a(UserRepository.class), null, null),
            (ConfigRepository)scope.b(w.a(ConfigRepository.class), null, null));
    }
}
