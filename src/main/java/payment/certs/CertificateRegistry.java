/*
 * Stores scheme certificates in an EnumMap keyed by environment whose values are HashMaps keyed by
 * scheme name; register creates an inner map lazily, and get reads both levels.
 */
package payment.certs;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import config.Environment;

/**
 * Scheme certificates kept per environment and scheme name.
 */
public class CertificateRegistry {
    private final Map<Environment, Map<String, SchemeCertificate>> certificates = new EnumMap<>(Environment.class);

    /**
     * Keeps the certificate under its environment and scheme name, replacing any registered
     * there before, so loading twice leaves the same registrations.
     */
    public void register(Environment environment, String schemeName, SchemeCertificate certificate) {
        // The inner map for an environment exists only after its first registration.
        certificates.computeIfAbsent(environment, e -> new HashMap<>()).put(schemeName, certificate);
    }

    /**
     * Returns the certificate registered under the environment and scheme name, or null where
     * none is.
     */
    public SchemeCertificate get(Environment environment, String schemeName) {
        Map<String, SchemeCertificate> bySchemeName = certificates.get(environment);
        // An environment that was never registered has no inner map, so this check returns null
        // instead of throwing.
        return bySchemeName == null ? null : bySchemeName.get(schemeName);
    }
}
