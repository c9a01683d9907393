package com.brivono.common.data.remote;

/**
 * Service interface for calling service, two generic parameters
 * - T : request parameter
 * - R : response parameter
 *
 */
public interface Service<T, R> {

}
