package app.user.remote;

import app.network.Result;
import app.user.model.UserInfoDto;
import app.user.model.request.ClientsRequestBody;

import j.n.d_2;

public interface UserRemoteSource {

    /**
     * Both calls report their outcome as a Result through the continuation.
     */
    Object fetchUserInfo(d_2<? super Result<UserInfoDto>> continuation);

    Object updateClientParams(ClientsRequestBody clientsRequestBody, d_2<? super Result<Object>> continuation);
}
