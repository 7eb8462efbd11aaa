// Stand-in for ML Kit's model file cleaner (obfuscated translate.client.h_2), which the factory only hands on.
package translate.client;

public final class h_2 {
}
