/*
 * Labels four permission groups with fixed ids 0 to 3, matching each constant's declaration order.
 */
package app.core.permission;

public enum PermissionType {
    LOCATION(0),
    CAMERA(1),
    CONTACT(2),
    STORAGE(3);

    private final int id;

    private PermissionType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
