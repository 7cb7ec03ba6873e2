// Stand-in for the public certificates of the fixed hosts the app names (stubs/hosts): one self-signed certificate for
// all those names, made at the first start (then kept), served by Live's HTTPS server and trusted through the JVM's
// trust store.
package stubs.live;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class Certificates {

    static final String PASSWORD = "changeit";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Certificates() {
    }

    /**
     * The key store of the server, its certificate trusted: a key and a self-signed certificate for the names, made at
     * the first start and kept beside the trust store (keys.p12) while it covers the names and is valid. The trust
     * store named by javax.net.ssl.trustStore (a temporary file when unset), which OkHttp's clients read, holds the
     * certificate, and so does the default SSLContext.
     */
    static KeyStore setUp(String... names) throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path == null) {
            path = File.createTempFile("live-trust", ".p12").getPath();
            System.setProperty("javax.net.ssl.trustStore", path);
        }
        if (System.getProperty("javax.net.ssl.trustStorePassword") == null) {
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        }
        char[] trustPassword = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        File trustFile = new File(path).getAbsoluteFile();
        File keysFile = new File(trustFile.getParentFile(), "keys.p12");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        trust.load(null, null);
        if (keysFile.isFile() && trustFile.isFile()) {
            try (InputStream in = new FileInputStream(keysFile)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            try (InputStream in = new FileInputStream(trustFile)) {
                trust.load(in, trustPassword);
            }
        }
        if (!covers(keys, trust, names)) {
            keys = make(names);
            trust.setCertificateEntry("live", keys.getCertificate("live"));
            trustFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(keysFile)) {
                keys.store(out, PASSWORD.toCharArray());
            }
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, trustPassword);
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        factory.init(trust);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(null, factory.getTrustManagers(), null);
        SSLContext.setDefault(context);
        return keys;
    }

    /** Whether the kept certificate is the trusted one, still valid, for every name. */
    private static boolean covers(KeyStore keys, KeyStore trust, String... names) throws Exception {
        if (keys.size() == 0 || !keys.getCertificate("live").equals(trust.getCertificate("live"))) {
            return false;
        }
        X509Certificate certificate = (X509Certificate) keys.getCertificate("live");
        try {
            certificate.checkValidity(new Date(System.currentTimeMillis() + DAY));
        } catch (GeneralSecurityException e) {
            return false;
        }
        Set<String> covered = new HashSet<>();
        for (List<?> name : certificate.getSubjectAlternativeNames()) {
            covered.add(String.valueOf(name.get(1)));
        }
        return covered.containsAll(Arrays.asList(names));
    }

    /** A key store holding a new key and a self-signed certificate for the given host names, under "live". */
    private static KeyStore make(String... names) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name subject = new X500Name("CN=" + names[0] + ", O=stand-in");
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now),
                new Date(now - DAY), new Date(now + 365 * DAY), subject, pair.getPublic());
        GeneralName[] alternatives = new GeneralName[names.length];
        for (int i = 0; i < names.length; i++) {
            alternatives[i] = new GeneralName(GeneralName.dNSName, names[i]);
        }
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(alternatives));
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("live", pair.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{certificate});
        return keys;
    }
}
