// Stand-in for the HMS secure-network SDK's strict host name verifier (no package registry serves
// that SDK): accepts a session only for a host name its server certificate names, by the
// subjectAltName entries or, when it has no DNS entries, by the subject's CN.
package secure.network.tls.client.common.ssl.hostname;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public class SslHostnameVerifier implements HostnameVerifier {

    // subjectAltName GeneralName types (RFC 5280)
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IP_ADDRESS = 7;

    @Override
    public boolean verify(String host, SSLSession session) {
        if (host == null || session == null) {
            return false;
        }
        try {
            Certificate[] chain = session.getPeerCertificates();
            return chain.length > 0 && chain[0] instanceof X509Certificate
                    && verify(host, (X509Certificate) chain[0]);
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
    }

    private boolean verify(String host, X509Certificate certificate) {
        String name = normalize(host);
        if (isIpAddress(name)) {
            // An address must be listed as such; it is never matched against DNS names or the CN.
            for (String ip : altNames(certificate, ALT_IP_ADDRESS)) {
                if (name.equalsIgnoreCase(ip)) {
                    return true;
                }
            }
            return false;
        }
        List<String> dnsNames = altNames(certificate, ALT_DNS_NAME);
        if (dnsNames.isEmpty()) {
            String cn = commonName(certificate);
            return cn != null && matches(name, normalize(cn));
        }
        for (String dns : dnsNames) {
            if (matches(name, normalize(dns))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact match, or a wildcard "*." as the whole leftmost label standing for exactly one label,
     * with at least two labels after it (so "*.com" matches nothing).
     */
    private static boolean matches(String host, String pattern) {
        if (host.isEmpty() || pattern.isEmpty()) {
            return false;
        }
        if (!pattern.startsWith("*.")) {
            return !pattern.contains("*") && host.equals(pattern);
        }
        String suffix = pattern.substring(1);
        if (suffix.contains("*") || suffix.indexOf('.', 1) < 0) {
            return false;
        }
        if (!host.endsWith(suffix)) {
            return false;
        }
        String label = host.substring(0, host.length() - suffix.length());
        return !label.isEmpty() && label.indexOf('.') < 0;
    }

    private static String normalize(String name) {
        String n = name.trim().toLowerCase(Locale.US);
        return n.endsWith(".") ? n.substring(0, n.length() - 1) : n;
    }

    private static boolean isIpAddress(String host) {
        return host.contains(":") || host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    private static List<String> altNames(X509Certificate certificate, int type) {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> entries = certificate.getSubjectAlternativeNames();
            if (entries == null) {
                return names;
            }
            for (List<?> entry : entries) {
                if (entry.size() >= 2 && Integer.valueOf(type).equals(entry.get(0))
                        && entry.get(1) instanceof String) {
                    names.add((String) entry.get(1));
                }
            }
        } catch (CertificateParsingException e) {
            // An unreadable extension names no host.
        }
        return names;
    }

    // The most specific CN of the subject (RFC 2253 lists it first), or null.
    private static String commonName(X509Certificate certificate) {
        String dn = certificate.getSubjectX500Principal().getName(X500Principal.RFC2253);
        StringBuilder part = new StringBuilder();
        for (int i = 0; i <= dn.length(); i++) {
            char c = i < dn.length() ? dn.charAt(i) : ',';
            if (c == '\\' && i + 1 < dn.length()) {
                // An escaped character belongs to the value.
                part.append(dn.charAt(++i));
            } else if (c == ',' || c == '+') {
                String rdn = part.toString().trim();
                if (rdn.regionMatches(true, 0, "CN=", 0, 3)) {
                    return rdn.substring(3);
                }
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        return null;
    }
}
