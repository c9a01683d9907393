package com.brivono.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brivono.common.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** App starts both generations in one process; its Koin graph resolves; the connectivity monitor publishes. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsBothGenerationsAndResolvesEveryKoinDefinition() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, BaseApp.getContext());
        Koin koin = GlobalContext.get().getKoin();
        Set<BeanDefinition<?>> definitions = koin.getRootScope().getBeanRegistry().getAllDefinitions();
        assertTrue(definitions.size() > 10);
        List<String> failed = new ArrayList<>();
        for (BeanDefinition<?> definition : definitions) {
            try {
                assertNotNull(koin.getRootScope().get(kotlin.jvm.JvmClassMappingKt.getJavaClass(definition.getPrimaryType()),
                        definition.getQualifier(), () -> DefinitionParametersKt.parametersOf()));
            } catch (Throwable e) {
                failed.add(definition + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void connectivityMonitorPublishesOffline() throws Exception {
        App app = App.getInstance();
        // No transport: the HTTP check decides, and it cannot reach the host under tests.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int i = 0; i < 150 && app.connectivity.getValue() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.FALSE, app.connectivity.getValue());
    }
}
