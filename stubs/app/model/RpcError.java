// Stand-in for ML Kit's network error codes.
package app.model;

public enum RpcError {
    RPC_RETURNED_INVALID_RESULT,
    RPC_RETURNED_MALFORMED_RESULT
}
