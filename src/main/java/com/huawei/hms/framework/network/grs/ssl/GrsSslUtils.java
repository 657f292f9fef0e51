package com.huawei.hms.framework.network.grs.ssl;

import android.content.Context;

import secure.network.tls.client.common.ssl.BksTrustManager;
import secure.network.tls.client.common.ssl.SecureSslSocketFactory;
import secure.network.tls.client.common.ssl.hostname.SslHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * This class is used to generate the SSLSocketFactory object for SSL connection.
 */
public class GrsSslUtils {
    /**
     * Create an implementation of the {@link SSLSocketFactory}.
     *
     * @param context Application context.
     * @return {@link SSLSocketFactory}.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        InputStream bksIs = null;
        try {
            // The trust store is read from the app's bundled assets. If that asset is absent or
            // unreadable, the resulting IOException ends up as the AssertionError below.
            bksIs = context.getAssets().open("grs_sp.bks");
            BksTrustManager trustManager = new BksTrustManager(bksIs, "");
            return new SecureSslSocketFactory(trustManager);
        } catch (KeyManagementException e) {
            // Every setup failure is rethrown as AssertionError, which is an Error rather than an
            // Exception, so callers catching Exception will not intercept it.
            throw new AssertionError(e);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Create an implementation of the {@link HostnameVerifier}.
     *
     * @return {@link HostnameVerifier}.
     */
    public static HostnameVerifier createHostnameVerifier() {
        return new SslHostnameVerifier();
    }
}
