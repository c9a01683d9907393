package app.validation;

import app.network.Result;
import app.upload.model.UploadImageResponse;

import j.n.d_2;

import l.z;

/**
 * Validation endpoint; the result comes back through the continuation.
 */
public interface ValidationApi {

    Object validate(z.c body, d_2<? super Result<UploadImageResponse>> continuation);
}
