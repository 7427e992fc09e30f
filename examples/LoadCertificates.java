/*
 * Builds a registry holding both environments' certificates, then, for each chosen scheme name,
 * looks it up under TEST and then LIVE and prints its directory server id.
 */
import config.Environment;
import payment.certs.CardSchemeCertificates;
import payment.certs.CertificateRegistry;
import payment.certs.SchemeCertificate;

/**
 * Loads every scheme certificate into a registry and prints, for each scheme named on the
 * command line (all of schemeNames when none is), its TEST and LIVE directory server ids.
 */
public class LoadCertificates {
    public static void main(String[] args) {
        CertificateRegistry registry = new CertificateRegistry();
        CardSchemeCertificates.loadAll(registry);
        // Any argument replaces the default list entirely; a name with no registration still
        // prints, as "none registered", because get returns null rather than throwing.
        String[] schemeNames = args.length > 0 ? args : CardSchemeCertificates.schemeNames;
        for (String schemeName : schemeNames) {
            for (Environment environment : Environment.values()) {
                SchemeCertificate certificate = registry.get(environment, schemeName);
                System.out.println(schemeName + " " + environment + ": "
                        + (certificate == null ? "none registered" : certificate.directoryServerId));
            }
        }
    }
}
