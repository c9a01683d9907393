package com.brivono.common.data.model;

/**
 * Model entity, base class
 */
public class Entity {
}
