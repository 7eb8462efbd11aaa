package lg;

public enum g_2 {
    GET,
    POST
}
