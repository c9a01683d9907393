/*
 * Sends the client info string to the user info repository, wrapped in ClientsRequestBody and
 * FcmParams, on the IO dispatcher. UpdateClientInfoContinuation packages that call as a suspend
 * lambda taking a CoroutineScope, binding the view model and string so a launcher can start it.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.user.model.request.ClientsRequestBody
import app.user.model.request.FcmParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.updateClientInfo(
    clientInfo: String
) {
    withContext(Dispatchers.IO) {
        userInfoRepository.updateClientParams(
            ClientsRequestBody(
                FcmParams(clientInfo)
            )
        )
    }
}

/** The coroutine body Java launches for [updateClientInfo]; the completion is the launcher's. */
class UpdateClientInfoContinuation(
    private val viewModel: MainViewModel,
    private val clientInfo: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateClientInfo(clientInfo)
}
