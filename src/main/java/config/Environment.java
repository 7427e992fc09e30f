package config;

/**
 * The environments a directory server certificate is registered for.
 */
public enum Environment {
    /** The schemes' test directory servers. */
    TEST,
    /** The schemes' production directory servers. */
    LIVE
}
