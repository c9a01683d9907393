/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package data.remote.api;

public interface ApiMarker {}
