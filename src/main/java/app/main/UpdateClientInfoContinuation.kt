package app.main

import app.user.model.request.ClientsRequestBody
import app.user.model.request.FcmParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.updateClientInfo(
    clientInfo: String
) {
    // Runs the repository call on the IO dispatcher so the calling coroutine's thread is not
    // blocked while it waits.
    withContext(Dispatchers.IO) {
        userInfoRepository.updateClientParams(
            ClientsRequestBody(
                FcmParams(clientInfo)
            )
        )
    }
}
