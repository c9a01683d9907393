/*
 * Implements OtpRepository by delegating the two network calls to OtpRemoteDataSource and the save
 * to ValidationSaver, adding nothing but null checks; results and coroutine suspension pass
 * straight through.
 */
package app.otp.repository;

import app.network.Result;
import app.login.datasource.OtpRemoteDataSource;
import app.otp.dto.VerificationResponse;
import app.otp.dto.VerifyCodeDto;
import app.validation.store.ValidationSaver;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class OtpRepositoryImpl implements OtpRepository {
    public final OtpRemoteDataSource otpRemoteDataSource;
    public final ValidationSaver userLocalDataSource;

    @Override
    public void saveVerification(VerifyCodeDto validationResponse, String phoneNumber) {
        Intrinsics.checkNotNullParameter(validationResponse, "validationResponse");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.userLocalDataSource.saveValidation(validationResponse, phoneNumber);
    }

    /**
     * Passes username as the data source's phoneNumber and phoneNumber as its code, with no null
     * check on either.
     */
    @Override
    public Object verifyCode(String username, String phoneNumber,
                             Continuation<? super Result<VerifyCodeDto>> cont) {
        return this.otpRemoteDataSource.getValidation(username, phoneNumber, cont);
    }

    /**
     * Returns whatever the data source returns, which may be the coroutine suspension marker
     * rather than a Result.
     */
    @Override
    public Object requestVerification(String phoneNumber, Continuation<? super Result<VerificationResponse>> cont) {
        return this.otpRemoteDataSource.getVerification(phoneNumber, cont);
    }

    /**
     * Both collaborators are required; OtpRepositoryProvider supplies them from the container.
     */
    public OtpRepositoryImpl(OtpRemoteDataSource otpRemoteDataSource, ValidationSaver userLocalDataSource) {
        Intrinsics.checkNotNullParameter(otpRemoteDataSource, "otpRemoteDataSource");
        Intrinsics.checkNotNullParameter(userLocalDataSource, "userLocalDataSource");
        this.otpRemoteDataSource = otpRemoteDataSource;
        this.userLocalDataSource = userLocalDataSource;
    }
}
