/*
 * Checks that CardSchemeCertificates registers one entry per scheme name under TEST, registers
 * certificatesByScheme's entries under LIVE, does both through loadAll, exposes a read-only map,
 * and holds PEM text that X.509 parsing accepts. Each test builds a fresh registry, and the two
 * helpers hold the per-environment expectations that loadAll must meet together.
 */
package payment.certs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import config.Environment;

public class CardSchemeCertificatesTest {

    private static void assertTestLoaded(CertificateRegistry registry) {
        // Every TEST entry is compared with this first one, so all TEST entries must share the
        // same encryption and root PEMs; an empty schemeNames, or a missing entry, fails here or
        // below with an exception rather than an assertion message.
        SchemeCertificate first = registry.get(Environment.TEST, CardSchemeCertificates.schemeNames[0]);
        for (String schemeName : CardSchemeCertificates.schemeNames) {
            SchemeCertificate certificate = registry.get(Environment.TEST, schemeName);
            // For example, scheme "VISA" must carry the id "TEST_VISA_DS_ID".
            assertEquals("TEST_" + schemeName + "_DS_ID", certificate.directoryServerId);
            assertEquals(first.encryptionCertificate, certificate.encryptionCertificate);
            assertEquals(first.rootCertificates, certificate.rootCertificates);
        }
    }

    private static void assertLiveLoaded(CertificateRegistry registry) {
        for (Map.Entry<String, SchemeCertificate> entry : CardSchemeCertificates.certificatesByScheme.entrySet()) {
            // assertSame demands the map's own instances under LIVE, not equal copies.
            assertSame(entry.getValue(), registry.get(Environment.LIVE, entry.getKey()));
        }
        // These two scheme names stay unregistered under LIVE even after loading.
        assertNull(registry.get(Environment.LIVE, "BCMC"));
        assertNull(registry.get(Environment.LIVE, "CARTEBANCAIRE"));
    }

    @Test
    public void loadTestRegistersEverySchemeUnderTestOnly() {
        CertificateRegistry registry = new CertificateRegistry();
        CardSchemeCertificates.loadTest(registry);
        assertTestLoaded(registry);
        for (String schemeName : CardSchemeCertificates.schemeNames) {
            assertNull(registry.get(Environment.LIVE, schemeName));
        }
    }

    @Test
    public void loadLiveRegistersTheMapEntriesUnderLiveOnly() {
        CertificateRegistry registry = new CertificateRegistry();
        CardSchemeCertificates.loadLive(registry);
        assertLiveLoaded(registry);
        for (String schemeName : CardSchemeCertificates.schemeNames) {
            assertNull(registry.get(Environment.TEST, schemeName));
        }
    }

    @Test
    public void loadAllRegistersBothEnvironments() {
        CertificateRegistry registry = new CertificateRegistry();
        CardSchemeCertificates.loadAll(registry);
        assertTestLoaded(registry);
        assertLiveLoaded(registry);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void certificatesBySchemeIsReadOnlyAndHasNoBcmc() {
        assertNull(CardSchemeCertificates.certificatesByScheme.get("BCMC"));
        // Only the put is expected to throw; if it succeeds, or the get finds a BCMC entry, the
        // test fails.
        CardSchemeCertificates.certificatesByScheme.put("BCMC", null);
    }

    @Test
    public void everyPemStringParses() throws Exception {
        CertificateRegistry registry = new CertificateRegistry();
        CardSchemeCertificates.loadTest(registry);
        List<SchemeCertificate> certificates = new ArrayList<>(CardSchemeCertificates.certificatesByScheme.values());
        // TEST entries all share one pair of PEMs, as assertTestLoaded checks, so the TEST VISA
        // entry stands for all of them.
        certificates.add(registry.get(Environment.TEST, "VISA"));
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (SchemeCertificate certificate : certificates) {
            // The comparison is by identity, so only the LIVE VISA entry expects two root
            // certificates; the TEST VISA entry and every other entry expect one.
            int roots = certificate == CardSchemeCertificates.certificatesByScheme.get("VISA") ? 2 : 1;
            assertEquals(1, factory.generateCertificates(pem(certificate.encryptionCertificate)).size());
            assertEquals(roots, factory.generateCertificates(pem(certificate.rootCertificates)).size());
        }
    }

    private static ByteArrayInputStream pem(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
    }
}
