/*
 * Implemented by callers of PermissionRequest.request, which passes it on to PermissionRequester.
 */
package gd;

import java.util.List;

/** Told once a permission request ends: whether all were granted, then the granted and denied names. */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> granted, List<String> denied);
}
