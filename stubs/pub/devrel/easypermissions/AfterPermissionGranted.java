/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions; only an AndroidX build is served, and this
 * app uses the support library): marks a method that EasyPermissions.onRequestPermissionsResult calls
 * once every permission asked for with the request code in value() has been granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
