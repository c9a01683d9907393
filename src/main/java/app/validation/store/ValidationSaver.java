/*
 * Contract for storing a VerifyCodeDto together with the phone it was sent to.
 */
package app.validation.store;

import app.otp.dto.VerifyCodeDto;

public interface ValidationSaver {

    void saveValidation(VerifyCodeDto validationResponse, String sendedPhone);
}
