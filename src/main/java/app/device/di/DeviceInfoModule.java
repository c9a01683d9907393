package app.device.di;

import app.core.util.AppUtilKt;
import app.device.repository.DeviceInfoRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Koin module holding the single DeviceInfoRepository that MainViewModel's factory resolves.
 */
public final class DeviceInfoModule {
    public static final Module module = AppUtilKt.module(false, false, module -> {
        BeanDefinition<DeviceInfoRepository> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class));
        definition.setDefinition((scope, parameters) -> new DeviceInfoRepository());
        definition.setKind(Kind.Single);
        module.declareDefinition(definition, new Options(false, false));
        return Unit.INSTANCE;
    });
}
