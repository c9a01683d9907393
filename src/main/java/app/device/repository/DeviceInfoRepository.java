package app.device.repository;

/**
 * The device-info source MainViewModel is built with. Nothing reads device details through it
 * yet, so it holds no members.
 */
public final class DeviceInfoRepository {
}
