package app.user.repository;

import app.network.Result;
import app.user.model.UserInfoData;
import app.user.model.UserInfoDto;
import app.user.model.request.ClientsRequestBody;

import j.n.d_2;

/**
 * Repeats UserRemoteSource's two calls and adds user data access and auth token saving.
 */
public interface UserRepository {

    Object fetchUserInfo(d_2<? super Result<UserInfoDto>> continuation);

    Object updateClientParams(ClientsRequestBody clientsRequestBody, d_2<? super Result<Object>> continuation);

    UserInfoData getUserData();

    void setUserData(UserInfoData userInfoData);

    void saveAuthToken(String authToken);
}
