// Stand-in for ML Kit's RemoteModel: the base of every downloadable model.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
}
