package app.source;

import app.network.Result;
import app.otp.dto.refresh.RefreshTokenDto;
import data.remote.api.RefreshTokenRequestBody;

import kotlin.coroutines.Continuation;

public interface ResponseSource {

    Object fetchResponse(RefreshTokenRequestBody body, Continuation<? super Result<RefreshTokenDto>> continuation);

    /**
     *
     * @return label of this source text
     */
    String getLabel();

    /**
     *
     * @return this source ID
     */
    String getIdentifier();

    /**
     *
     * @return this source url
     */
    String getSourceUrl();
}
