// Stand-in for ML Kit's translator config (obfuscated translate.client.c_2), which the factory only hands on.
package translate.client;

public final class c_2 {
}
