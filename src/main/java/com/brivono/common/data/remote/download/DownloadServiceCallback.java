package com.brivono.common.data.remote.download;

import com.brivono.common.data.model.ServiceError;

/**
 * Receives the downloaded bytes on success, or a ServiceError on failure.
 */
public interface DownloadServiceCallback
{
    void loadSuccess(byte[] response);
    void errorHappened(ServiceError serviceError);
}
