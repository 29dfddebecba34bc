package kz.landavo.starbanking.auth_fast.domain.model;

/**
 * The user's choice for a fast-auth method (pass code or fingerprint) as stored on the device:
 * ENABLE or DISABLE once chosen; any other value means not chosen yet (or credentials removed).
 */
public class PermissionStateModel {
    public static final int ENABLE = 10;
    public static final int DISABLE = -10;

    private final int permission;

    public PermissionStateModel(int permission) {
        this.permission = permission;
    }

    public int getPermission() {
        return permission;
    }
}
