/*
 * Holds, in one static field, the Koin module whose definitions OtpModuleDefinition declares.
 */
package app.otp.di;

import app.core.util.AppUtilKt;
import org.koin.core.module.Module;

public final class OtpModule {
    public static final Module otpModule;

    static {
        otpModule = AppUtilKt.module(false, false, OtpModuleDefinition.INSTANCE);
    }
}
