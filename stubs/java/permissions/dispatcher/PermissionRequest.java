// Small replacement of PermissionsDispatcher (permissions.dispatcher), written for this project.
package permissions.dispatcher;

/** A pending permission request shown with a rationale: go on with it, or drop it. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
