package app.di.module;

import app.core.util.AppUtilKt;
import app.source.ResponseSource;
import app.webapp.client.BaseWebViewViewModel;

import j.k_2;
import j.p.b.l_2;
import j.p.c.h_2;
import j.p.c.i_2;
import j.p.c.w;

// Registers the definitions of this module and how they are created
public final class ModuleConfig extends i_2 implements l_2<n.a.b.k.a, k_2> {
    
    public static final ModuleConfig INSTANCE = new ModuleConfig();

    @Override
    public k_2 h(n.a.b.k.a module) {
        h_2.e(module, "$receiver");
        
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE; // Start of viewModels
        n.a.b.g.b kind = n.a.b.g.b.Factory;
        n.a.b.g.a viewModelDefinition = new n.a.b.g.a(null, null, w.a(BaseWebViewViewModel.class));
        viewModelDefinition.b(repositoryDefinition);
        viewModelDefinition.c(kind);
        d.b.a.a.a.o(false, false, 1, module, viewModelDefinition);
        AppUtilKt.markAsViewModel(viewModelDefinition); // End of viewModels
        
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE; // Start of Repository and DataSources
        n.a.b.g.a sourceDefinition = new n.a.b.g.a(null, null, w.a(ResponseSource.class));
        sourceDefinition.b(preferencesDefinition);
        sourceDefinition.c(kind);
        d.b.a.a.a.o(false, false, 1, module, sourceDefinition); // End of Repository and DataSources
    
        return k_2.a;
    }

    public ModuleConfig() {
        super(1);
    }
}
