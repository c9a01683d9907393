/*
 * Network contract for user data. Each method is a Kotlin suspend function seen from Java: it
 * takes a Continuation, returns Object and wraps its result in Result.
 */
package app.user.remote;

import app.network.Result;
import app.user.model.UserInfoDto;
import app.user.model.request.ClientsRequestBody;
import kotlin.coroutines.Continuation;


public interface UserRemoteSource {

    Object fetchUserInfo(Continuation<? super Result<UserInfoDto>> continuation);

    Object updateClientParams(ClientsRequestBody clientsRequestBody, Continuation<? super Result<Object>> continuation);
}
