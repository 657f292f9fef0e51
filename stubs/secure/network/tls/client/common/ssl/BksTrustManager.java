// Stand-in for the HMS secure-network SDK's trust manager (no package registry serves that SDK):
// trusts exactly the certificates of a BKS trust store, read with BouncyCastle's "BKS" KeyStore.
package secure.network.tls.client.common.ssl;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class BksTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    /**
     * Reads the whole store from the stream (the stream is not closed). A stream that is not a
     * BKS store, or a wrong password, ends as IOException.
     */
    public BksTrustManager(InputStream bksStream, String password) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("BKS", new BouncyCastleProvider());
            store.load(bksStream, password == null ? new char[0] : password.toCharArray());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            delegate = firstX509(factory.getTrustManagers());
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot read the BKS trust store", e);
        }
    }

    private static X509TrustManager firstX509(TrustManager[] managers) throws IOException {
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IOException("No X509 trust manager for the BKS trust store");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
