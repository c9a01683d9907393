/*
 * Repository contract with the same two suspend network calls as UserRemoteSource. It adds a get
 * and set pair for the current UserInfoData and a method that saves the auth token.
 */
package app.user.repository;

import app.network.Result;
import app.user.model.UserInfoData;
import app.user.model.UserInfoDto;
import app.user.model.request.ClientsRequestBody;
import kotlin.coroutines.Continuation;


public interface UserRepository {

    Object fetchUserInfo(Continuation<? super Result<UserInfoDto>> continuation);

    Object updateClientParams(ClientsRequestBody clientsRequestBody, Continuation<? super Result<Object>> continuation);

    UserInfoData getUserData();

    void setUserData(UserInfoData userInfoData);

    void saveAuthToken(String authToken);
}
