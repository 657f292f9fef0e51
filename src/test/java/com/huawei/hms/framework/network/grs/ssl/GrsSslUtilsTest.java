/*
 * Checks GrsSslUtils' socket factory and hostname verifier against real TLS servers on loopback.
 * server() builds a one-connection TLS server from a PKCS12 test resource. connect() accepts on a
 * background thread, handshakes through the app's factory, and reads one byte to prove data flows.
 * The factory must trust the bundled store's certificate and refuse an unrelated one. The verifier
 * must accept only the certificate's own names.
 */
package com.huawei.hms.framework.network.grs.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// grs_server.p12: the key of the certificate in the asset grs_sp.bks (localhost, 127.0.0.1);
// other_server.p12: an unrelated certificate for the same names. Password "piclayer".
@RunWith(RobolectricTestRunner.class)
public class GrsSslUtilsTest {

    /**
     * One password opens both PKCS12 files and their keys.
     */
    private static final char[] PASSWORD = "piclayer".toCharArray();

    // A one-connection TLS server on loopback with the key of the given PKCS12 resource.
    private static SSLServerSocket server(String resource) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = GrsSslUtilsTest.class.getResourceAsStream("/" + resource)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        // No trust managers are given, because the server never checks a client certificate. Only
        // the server's key matters here.
        context.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port, the backlog is 1, and the socket binds only to 127.0.0.1.
        return (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    // Handshakes with a server of the given key through the app's factory; returns the session.
    private static SSLSession connect(String resource) throws Exception {
        SSLSocketFactory factory = GrsSslUtils.createSslSocketFactory(RuntimeEnvironment.getApplication());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (SSLServerSocket server = server(resource)) {
            // Accepting runs on another thread, because this thread blocks in the client handshake
            // and would otherwise wait forever for a server that never reads.
            Future<?> accepted = executor.submit(() -> {
                try (SSLSocket peer = (SSLSocket) server.accept()) {
                    // Writing one byte drives the handshake on the server side, and gives the
                    // client something to read after it.
                    peer.getOutputStream().write(42);
                } catch (Exception e) {
                    // The client refused the server; the client side reports it.
                }
                // The task catches every exception and returns null, so a refused handshake
                // surfaces only as the client's SSLException.
                return null;
            });
            try (SSLSocket socket = (SSLSocket) factory.createSocket("127.0.0.1", server.getLocalPort())) {
                // A 5 second read timeout makes a stalled connection fail instead of hanging the
                // test.
                socket.setSoTimeout(5000);
                socket.startHandshake();
                assertEquals(42, socket.getInputStream().read());
                return socket.getSession();
            } finally {
                // Waiting for the accept task in finally makes sure the server thread is done
                // before the server socket is closed. Because the task swallows its errors, get
                // throws only on timeout.
                accepted.get(10, TimeUnit.SECONDS);
            }
        } finally {
            // shutdownNow interrupts the server thread if it is still waiting.
            executor.shutdownNow();
        }
    }

    @Test
    public void handshakeSucceedsWithTheCertificateOfTheBundledStore() throws Exception {
        SSLSession session = connect("grs_server.p12");
        // "TLSv1" has no dot and "TLSv1.1" is excluded by name. So only TLS 1.2 or a later 1.x
        // version passes.
        assertTrue(session.getProtocol(), session.getProtocol().startsWith("TLSv1.")
                && !session.getProtocol().equals("TLSv1.1"));

        HostnameVerifier verifier = GrsSslUtils.createHostnameVerifier();
        assertTrue(verifier.verify("localhost", session));
        assertTrue(verifier.verify("127.0.0.1", session));
        assertFalse(verifier.verify("example.com", session));
        // A subdomain of an accepted name is refused as well, so the verifier is not accepting
        // names by suffix.
        assertFalse(verifier.verify("evil.localhost", session));
    }

    @Test
    public void handshakeFailsWithACertificateNotInTheStore() throws Exception {
        try {
            connect("other_server.p12");
            // A handshake against a certificate outside the bundled store must throw SSLException
            // before any data is read.
            fail("an unknown certificate was trusted");
        } catch (SSLException expected) {
            // refused by the trust manager
        }
    }
}
