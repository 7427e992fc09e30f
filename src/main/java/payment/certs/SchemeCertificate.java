/*
 * Holds one directory server id and two PEM strings in public final fields that the constructor
 * sets once; nothing is parsed or checked here, so a malformed PEM surfaces only when a caller
 * parses it, as the tests do with an X.509 CertificateFactory.
 */
package payment.certs;

/**
 * The certificates of one card scheme's directory server, kept exactly as given.
 */
public class SchemeCertificate {
    /** The directory server id, such as "A000000003". */
    public final String directoryServerId;
    /** PEM of the directory server's own certificate, whose key encrypts for it. */
    public final String encryptionCertificate;
    /** PEM of the root CA certificate or certificates; one string may hold several blocks. */
    public final String rootCertificates;

    /**
     * Creates a certificate entry from a directory server id and two PEM strings.
     */
    public SchemeCertificate(String directoryServerId, String encryptionCertificate, String rootCertificates) {
        this.directoryServerId = directoryServerId;
        this.encryptionCertificate = encryptionCertificate;
        this.rootCertificates = rootCertificates;
    }
}
