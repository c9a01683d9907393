package data.remote.api;

import app.user.model.UserInfoDto;
import app.user.model.request.ClientsRequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * A Retrofit API interface for managing user profile data.
 *
 * - `getUserProfile`: Fetches the user's profile information from the server.
 * - `updateClientProfile`: Sends a PUT request to update the client's profile data.
 *
 * Both functions are suspending and take a continuation.
 */
public interface ProfileApi {
    /**
     * Fetches the user's profile information from the server.
     * This function sends a GET request to the specified endpoint.
     * @return The [UserInfoDto] sent by the server.
     */
    @GET("/v1.0/accounts/profile/users/me")
    Object getUserProfile(Continuation<? super UserInfoDto> continuation);

    /**
     * Updates the client's profile with the provided data.
     * This function sends a PUT request to the specified endpoint with the updated profile.
     * @param body The [ClientsRequestBody] object containing the data to send to the server.
     */
    @PUT("/v1.0/accounts/profile/clients/me")
    Object updateClientProfile(@Body ClientsRequestBody body, Continuation<? super Object> continuation);
}
