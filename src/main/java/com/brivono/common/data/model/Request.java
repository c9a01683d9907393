package com.brivono.common.data.model;

/**
 * Default wrapper for any entity used as request in web communication
 */
public class Request extends Entity {
}
