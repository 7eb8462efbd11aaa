// Stand-in for Firebase encoders' Protobuf.IntEncoding.
package app.model;

public enum Policy {
    DEFAULT
}
