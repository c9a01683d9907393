package com.brivono.common.data.model;

/**
 * Default wrapper for any entity used as response in web communication
 */
public class Response extends Entity {
}
