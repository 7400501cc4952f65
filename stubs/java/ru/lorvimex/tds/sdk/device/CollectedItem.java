// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its device package): one device data item, the permissions it needs and how it is read.
package ru.lorvimex.tds.sdk.device;

public class CollectedItem {

    public enum PermissionMode {
        ALL,
        ANY
    }

    public interface Collector {
        void collect(CollectedItem item) throws Exception;
    }

    public final String name;
    public final String[] requiredPermissions;
    public final PermissionMode permissionMode;
    public final Collector collector;
    public String value;

    public CollectedItem(String name, String[] requiredPermissions, Collector collector) {
        this(name, requiredPermissions, PermissionMode.ALL, collector);
    }

    public CollectedItem(String name, String[] requiredPermissions, PermissionMode permissionMode, Collector collector) {
        this.name = name;
        this.requiredPermissions = requiredPermissions;
        this.permissionMode = permissionMode;
        this.collector = collector;
    }
}
