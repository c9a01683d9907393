/*
 * Declares the OTP operations handed to the view model: two suspend-style calls that take a
 * Continuation and return an Object, and one plain save.
 */
package app.otp.repository;

import app.network.Result;
import app.otp.dto.VerificationResponse;
import app.otp.dto.VerifyCodeDto;

import kotlin.coroutines.Continuation;

public interface OtpRepository {
    /**
     * used for requesting verification
     */
    Object requestVerification(String phoneNumber, Continuation<? super Result<VerificationResponse>> cont);

    /**
     * used for verifying the code
     */
    Object verifyCode(String username, String phoneNumber,
                      Continuation<? super Result<VerifyCodeDto>> cont);

    void saveVerification(VerifyCodeDto validationResponse, String phoneNumber);
}
