/*
 * Verifies a purchase in two steps: the licence key string is decoded into an RSA public key, then
 * the signature string is Base64-decoded and checked against the UTF-8 bytes of the signed JSON. A
 * key that cannot be read raises IOException, while a missing value or a bad or non-matching
 * signature only yields false, so callers must handle both outcomes.
 */
package app.shared.billing.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's JSON was signed by Play with the app's licence key (RSA, SHA1withRSA,
 * key as Base64 X.509). Anything that cannot be verified is refused.
 */
public class Security {
    private static final String TAG = "IABUtil/Security";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Returns true only if signature is a valid signature of signedData under base64PublicKey.
     * Throws IOException when the key itself cannot be read.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws IOException {
        // TextUtils.isEmpty is true for null as well as for the empty string, so no null reaches
        // the decoders.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        // Key problems propagate as IOException; only signature problems are turned into false by
        // verify.
        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Bad Base64 makes decode throw IllegalArgumentException, which the second catch turns
            // into IOException, the same as key bytes that are not a valid X.509 key.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is present on every Android device.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            // The bytes must be exactly those that were signed; one changed character in the JSON
            // makes verify return false.
            verifier.update(signedData.getBytes("UTF-8"));
            if (!verifier.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException
                | IOException e) {
            Log.w(TAG, "Signature verification failed: " + e);
            return false;
        }
    }
}
