/*
 * Checks Security.verifyPurchase against signatures the test makes with generated RSA keys. It
 * must return true only for the exact data signed with SHA1withRSA by the private half of the
 * given Base64 public key. Altered data, another key, or a malformed signature must give false. A
 * key string that cannot be decoded must throw IOException.
 */
package app.shared.billing.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    /**
     * The purchase JSON is signed as UTF-8 bytes. Changing one word in it must make the same
     * signature fail.
     */
    private static final String DATA = "{\"productId\":\"com.photo.photoartpiclayer5.iab.product.forever\",\"purchaseState\":1}";

    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 signature on one line, in the same form as the encoded public
        // key.
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    @Test
    public void acceptsOnlyRsaSha1SignaturesOfTheGivenKey() throws Exception {
        // A throwaway key pair made by the test; the app itself has no key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        KeyPair pair = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        // getEncoded on an RSA public key gives its X.509 SubjectPublicKeyInfo bytes, passed here
        // as Base64 text.
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String signature = sign(pair.getPrivate(), DATA);

        assertTrue(Security.verifyPurchase(publicKey, DATA, signature));
        assertFalse(Security.verifyPurchase(publicKey, DATA.replace("forever", "remove_ads"), signature));
        assertFalse(Security.verifyPurchase(publicKey, DATA, sign(other.getPrivate(), DATA)));
        // A signature that is not Base64, or is empty, must return false instead of throwing. Only
        // a bad key throws.
        assertFalse(Security.verifyPurchase(publicKey, DATA, "not base64 !"));
        assertFalse(Security.verifyPurchase(publicKey, DATA, ""));
        try {
            Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", DATA, signature);
            fail("an unreadable key must not verify anything");
        } catch (IOException expected) {
        }
    }
}
