package gd;

import java.util.List;

/** Told once a permission request ends: whether all were granted, then the granted and denied names. */
public interface a_2 {
    void b(boolean allGranted, List<String> granted, List<String> denied);
}
